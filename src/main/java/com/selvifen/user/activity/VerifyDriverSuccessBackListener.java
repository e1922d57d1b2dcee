/*
 * Click listener that finishes the driver verification success activity.
 */
package com.selvifen.user.activity;

import android.view.View;

class VerifyDriverSuccessBackListener implements View.OnClickListener
{
    final VerifyDriverSuccessActivity activity;
    
    VerifyDriverSuccessBackListener(VerifyDriverSuccessActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
