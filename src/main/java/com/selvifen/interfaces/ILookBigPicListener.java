/*
 * Single-method callback that takes a String argument for a big-picture view.
 */
package com.selvifen.interfaces;

public interface ILookBigPicListener {
    void onLookBigPic(String count);
}
