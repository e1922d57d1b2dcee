/*
 * Drops clicks that arrive within three seconds of the last accepted one and passes the rest to
 * onClickzz.
 */
package com.selvifen.util;

import android.view.View;

import com.selvifen.SelviFenApplication;

//OnClickListener的封装类 ，可防止按钮多次点击
public abstract class OnNoMultipleClickListener implements View.OnClickListener{

	@Override
	public void onClick(View v) {
			if (isMultipleClick()) {
			    System.out.println("狂点毛线");
                return;
            }else {
                onClickzz(v);
            }

	}

	public abstract void onClickzz(View v);


    /**
     * Return whether is a multiple click.
     *
     * @return <code>true</code>: yes<br>
     *         <code>false</code>: no
     */
    public  boolean isMultipleClick() {
        long current = System.currentTimeMillis();
        // The timestamp is a static on the application class, so every listener instance shares
        // the three-second window, not each button on its own.
        long time = current - SelviFenApplication.lastClickTime;
        if (0 < time && time < 3000) {
            return true;
        } else {
        	SelviFenApplication.lastClickTime = current;
            return false;
        }
    }

}
