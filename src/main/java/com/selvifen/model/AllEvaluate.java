/*
 * Groups a list of Evaluate entries with one EvaluateScore summary. The setters store both
 * references as given, with no copying or checks.
 */
package com.selvifen.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全部评论及评分
 *
 */
public class AllEvaluate implements Serializable {

    private static final long serialVersionUID = 6848927924581716930L;
    /**
     * Holds the list reference passed in and stays null until it is set.
     */
    private List<Evaluate> evaluate_list;
    private EvaluateScore evaluate_score;

    public AllEvaluate() {

    }

    public List<Evaluate> getEvaluate_list() {
        return evaluate_list;
    }

    public EvaluateScore getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_list(List<Evaluate> evaluate_list) {
        this.evaluate_list = evaluate_list;
    }

    public void setEvaluate_score(EvaluateScore evaluate_score) {
        this.evaluate_score = evaluate_score;
    }
}
