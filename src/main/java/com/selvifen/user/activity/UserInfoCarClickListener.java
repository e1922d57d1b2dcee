package com.selvifen.user.activity;

import android.view.View;

import com.selvifen.util.DialogUtil;
import com.selvifen.view.OnConfirmListener;

import java.util.ArrayList;

class UserInfoCarClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;
    
    final String carModel;
    
    final ArrayList carList;
    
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
        DialogUtil.showCarDialog(activity, carModel, carList, new OnConfirmListener() {
            
            @Override
            public void onConfirm()
            {
                
            }
        });
    }
}
