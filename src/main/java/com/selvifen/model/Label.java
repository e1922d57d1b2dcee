/*
 * Pairs a tag text and a numeric id with a selection flag that starts false. The flag's accessors
 * are named isChoose and setChoose.
 */
package com.selvifen.model;

import java.io.Serializable;

public class Label implements Serializable {

    private String tag;
    private int t_id;
    private boolean isChoose = false;

    /**
     * Written out because declaring Label(String) removes Java's implicit no-argument constructor.
     */
    public Label() {
    }

    /**
     * Sets only the text, so t_id stays 0 and isChoose stays false.
     */
    public Label(String tag) {
        this.tag = tag;
    }

    public int getT_id() {
        return t_id;
    }

    public String getTag() {
        return tag;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }



}
