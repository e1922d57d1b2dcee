package com.selvifen.model;

import java.io.Serializable;

/**
 * 用户标签（兴趣、梦想）
 */
public class Mark implements Serializable {
    private String tag_id;
    private String tag;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
