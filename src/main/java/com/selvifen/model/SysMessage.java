package com.selvifen.model;

import java.io.Serializable;

/**
 * 系统消息
 */
public class SysMessage implements Serializable {
    private String create_time;
    private String content;

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
