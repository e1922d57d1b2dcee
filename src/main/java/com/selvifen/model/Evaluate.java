package com.selvifen.model;

import java.io.Serializable;

/**
 * 评价
 */
public class Evaluate implements Serializable {
    private String u_nickname;
    private String evaluate_time;
    private String evaluate;
    private String u_sex;
    private String score;
    private String u_avatar;

    public String getU_nickname() {
        return u_nickname;
    }

    public String getEvaluate_time() {
        return evaluate_time;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getU_sex() {
        return u_sex;
    }

    public String getScore() {
        return score;
    }

    public String getU_avatar() {
        return u_avatar;
    }
}
