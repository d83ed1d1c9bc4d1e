/*
 * Holds one banner slide for the banner library's BaseBannerInfo contract: either a local resource
 * id or an image path, plus title and link text. The banner view reads getXBannerUrl and
 * getXBannerTitle, and the URL comes from resolveImageUrl, which checks the local resource first,
 * then absolute URLs, then prefixes the host from AppEnvironment.
 */
package com.torritro.f.ch.bean;

import com.torritro.f.ch.app.AppEnvironment;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerDataBean implements BaseBannerInfo {

    private String detailUrl;
    private String imagePath;
    private String linkUrl;
    private String title;
    /**
     * A value above zero marks the slide as local; the default 0 means the image comes from
     * imagePath.
     */
    private int localResId;

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getLocalResId() {
        return localResId;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocalResId(int localResId) {
        this.localResId = localResId;
    }

    // Absolute URLs are used as-is, relative paths are prefixed with the server host
    public String resolveImageUrl() {
        // A local resource wins over imagePath and yields an empty string, so callers must check
        // isLocalImage and use getLocalResId instead.
        if (localResId > 0) {
            return "";
        }
        if (imagePath != null && (imagePath.startsWith("http://") || imagePath.startsWith("https://"))) {
            return imagePath;
        }
        // Example: "banner/1.png" becomes baseHostNew() followed directly by "banner/1.png", with
        // no slash inserted between them.
        return AppEnvironment.baseHostNew() + imagePath;
    }

    public boolean isLocalImage() {
        return localResId > 0;
    }

    public Object getXBannerUrl() {
        return resolveImageUrl();
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
