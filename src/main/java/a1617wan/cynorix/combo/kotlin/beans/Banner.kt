/*
 * Banner entry for an XBanner carousel, holding an image and a gid.
 */
package a1617wan.cynorix.combo.kotlin.beans

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

class Banner : SimpleBannerInfo() {
    var image: String? = null
    var gid: String? = null
    override fun getXBannerUrl(): Any {
        // A null image yields an empty string, never null.
        return image ?: ""
    }
}
