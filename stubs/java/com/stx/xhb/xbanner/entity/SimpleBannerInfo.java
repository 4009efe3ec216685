// Stand-in for XBanner (com.stx.xhb.xbanner): only the members this app calls.
package com.stx.xhb.xbanner.entity;

/** A banner model; subclasses name the image they show. */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
