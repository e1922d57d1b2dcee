/*
 * Pairs a score with a count of evaluations, both as strings, and serves as the summary part of
 * AllEvaluate.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * 评论数量信息
 *
 */
public class EvaluateScore implements Serializable {

    private static final long serialVersionUID = -893695876408616764L;

    /**
     * Kept as a string, so callers must parse it before comparing or averaging.
     */
    private String evaluate_score;

    private String evaluate_sum;

    public EvaluateScore() {

    }

    public String getEvaluate_score() {
        return evaluate_score;
    }

    public String getEvaluate_sum() {
        return evaluate_sum;
    }

    public void setEvaluate_score(String evaluate_score) {
        this.evaluate_score = evaluate_score;
    }

    public void setEvaluate_sum(String evaluate_sum) {
        this.evaluate_sum = evaluate_sum;
    }
}
