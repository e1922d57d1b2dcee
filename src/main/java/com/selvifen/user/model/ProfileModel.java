package com.selvifen.user.model;

import java.io.Serializable;

/**
 * 补充基本资料时填写的资料
 */
public class ProfileModel implements Serializable {
    private String gender;
    private String nickname;
    private String birthday;
    private String avatarUrl;
    private String profession;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getProfession() {
        return profession;
    }
}
