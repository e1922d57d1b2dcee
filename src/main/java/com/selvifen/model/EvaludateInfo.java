/*
 * Holds evaluation tallies: an evaluate string, an overall evaluate_score, and two groups of int
 * counters, one prefixed u_p_ and one prefixed u_d_. The groups are not symmetric. Only u_p_ has a
 * politely count and only u_d_ has a spec_location count, while both have score, sum, punctural
 * and see_again counts. The counters are primitives, so a counter that is never set reads 0 rather
 * than null, and 0 cannot be told apart from absent.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * 评价信息
 * 
 */
public class EvaludateInfo implements Serializable {
	/**
	 * The only non-numeric field; unlike the ints, it is null until set.
	 */
	private String evaluate;
	/**
	 * All counters start at 0, and no setter checks sign or range, so negative or overflowed
	 * values pass through unchanged.
	 */
	private int u_p_evaluate_see_again_sum;
	private int u_p_evaluate_politely_sum;
	private int u_p_evaluate_score;
	private int u_p_evaluate_sum;
	private int u_p_evaluate_punctural_sum;
	private int u_d_evaluate_score;
	private int u_d_evaluate_punctural_sum;
	private int u_d_evaluate_sum;
	private int u_d_evaluate_see_again_sum;
	private int u_d_evaluate_spec_location_sum;
	/**
	 * Kept separate from both prefixed scores; nothing in this class derives it from them.
	 */
	private int evaluate_score;

	/**
	 * Creates an instance with evaluate null and every int 0.
	 */
	public EvaludateInfo() {

	}

	public String getEvaluate() {
		return evaluate;
	}

	public int getEvaluate_score() {
		return evaluate_score;
	}

	public int getU_d_evaluate_punctural_sum() {
		return u_d_evaluate_punctural_sum;
	}

	public int getU_d_evaluate_score() {
		return u_d_evaluate_score;
	}

	public int getU_d_evaluate_see_again_sum() {
		return u_d_evaluate_see_again_sum;
	}

	public int getU_d_evaluate_spec_location_sum() {
		return u_d_evaluate_spec_location_sum;
	}

	public int getU_d_evaluate_sum() {
		return u_d_evaluate_sum;
	}

	public int getU_p_evaluate_politely_sum() {
		return u_p_evaluate_politely_sum;
	}

	public int getU_p_evaluate_punctural_sum() {
		return u_p_evaluate_punctural_sum;
	}

	public int getU_p_evaluate_score() {
		return u_p_evaluate_score;
	}

	public int getU_p_evaluate_see_again_sum() {
		return u_p_evaluate_see_again_sum;
	}

	public int getU_p_evaluate_sum() {
		return u_p_evaluate_sum;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}

	public void setEvaluate_score(int evaluate_score) {
		this.evaluate_score = evaluate_score;
	}

	public void setU_d_evaluate_punctural_sum(int u_d_evaluate_punctural_sum) {
		this.u_d_evaluate_punctural_sum = u_d_evaluate_punctural_sum;
	}

	public void setU_d_evaluate_score(int u_d_evaluate_score) {
		this.u_d_evaluate_score = u_d_evaluate_score;
	}

	public void setU_d_evaluate_see_again_sum(int u_d_evaluate_see_again_sum) {
		this.u_d_evaluate_see_again_sum = u_d_evaluate_see_again_sum;
	}

	public void setU_d_evaluate_spec_location_sum(
			int u_d_evaluate_spec_location_sum) {
		this.u_d_evaluate_spec_location_sum = u_d_evaluate_spec_location_sum;
	}

	public void setU_d_evaluate_sum(int u_d_evaluate_sum) {
		this.u_d_evaluate_sum = u_d_evaluate_sum;
	}

	public void setU_p_evaluate_politely_sum(int u_p_evaluate_politely_sum) {
		this.u_p_evaluate_politely_sum = u_p_evaluate_politely_sum;
	}

	public void setU_p_evaluate_punctural_sum(int u_p_evaluate_punctural_sum) {
		this.u_p_evaluate_punctural_sum = u_p_evaluate_punctural_sum;
	}

	public void setU_p_evaluate_score(int u_p_evaluate_score) {
		this.u_p_evaluate_score = u_p_evaluate_score;
	}

	public void setU_p_evaluate_see_again_sum(int u_p_evaluate_see_again_sum) {
		this.u_p_evaluate_see_again_sum = u_p_evaluate_see_again_sum;
	}

	public void setU_p_evaluate_sum(int u_p_evaluate_sum) {
		this.u_p_evaluate_sum = u_p_evaluate_sum;
	}

    @Override
    public String toString() {
        // Prints all twelve fields in this order: the two overall values, then the u_d_ group,
        // then the u_p_ group. This differs from the declaration order.
        return "EvaludateInfo{" +
                "evaluate='" + evaluate + '\'' +
                ", evaluate_score=" + evaluate_score +
                ", u_d_evaluate_sum=" + u_d_evaluate_sum +
                ", u_d_evaluate_spec_location_sum=" + u_d_evaluate_spec_location_sum +
                ", u_d_evaluate_score=" + u_d_evaluate_score +
                ", u_d_evaluate_see_again_sum=" + u_d_evaluate_see_again_sum +
                ", u_d_evaluate_punctural_sum=" + u_d_evaluate_punctural_sum +
                ", u_p_evaluate_see_again_sum=" + u_p_evaluate_see_again_sum +
                ", u_p_evaluate_politely_sum=" + u_p_evaluate_politely_sum +
                ", u_p_evaluate_score=" + u_p_evaluate_score +
                ", u_p_evaluate_sum=" + u_p_evaluate_sum +
                ", u_p_evaluate_punctural_sum=" + u_p_evaluate_punctural_sum +
                '}';
    }
}
