// Stand-in for XBanner (com.xhb:xbanner, androidx build, not served here): only what the app calls.
package com.stx.xhb.androidx.entity;

/** A banner entry: its image source and title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
