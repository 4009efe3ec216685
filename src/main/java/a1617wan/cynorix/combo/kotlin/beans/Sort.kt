/*
 * Category entry whose two ColorInt fields both default to light gray rgb(247, 247, 247).
 */
package a1617wan.cynorix.combo.kotlin.beans

import android.graphics.Color
import androidx.annotation.ColorInt

class Sort {
    var id: Int = 0
    var name: String? = null
    @ColorInt
    var bgcolor: Int = Color.rgb(247, 247, 247)
    @ColorInt
    var color: Int = Color.rgb(247, 247, 247)
}
