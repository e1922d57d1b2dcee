/*
 * Wraps a response as a Result object plus an integer status. The fields are public and also have
 * getters and setters. status reads 0 until it is set.
 */
package com.selvifen.model;

import java.io.Serializable;

public class JsonBean implements Serializable {
    public Result result;
    public int status;

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
