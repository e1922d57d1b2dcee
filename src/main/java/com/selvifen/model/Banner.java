package com.selvifen.model;

import java.io.Serializable;

/**
 * 首页广告
 */
public class Banner implements Serializable {
    private String img_url;
    private String url;
    private String b_title;

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }

    public String getB_title() {
        return b_title;
    }
}
