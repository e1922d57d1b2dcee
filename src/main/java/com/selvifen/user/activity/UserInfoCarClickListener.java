/*
 * Click listener that shows a list dialog titled with the car model and listing the car entries
 * given at construction.
 */
package com.selvifen.user.activity;

import android.view.View;

import com.selvifen.util.DialogUtil;

import java.util.ArrayList;

class UserInfoCarClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;
    
    final String carModel;
    
    final ArrayList carList;
    
    /**
     * The model and the list are fixed when the listener is built, so a different user needs a new
     * listener.
     */
    UserInfoCarClickListener(UserInfoActivity activity, String carModel,
            ArrayList carList)
    {
        this.activity = activity;
        this.carModel = carModel;
        this.carList = carList;
    }
    
    @Override
    public void onClick(View v)
    {
        DialogUtil.showListDialog(activity, carModel, null, carList, null);
    }
}
