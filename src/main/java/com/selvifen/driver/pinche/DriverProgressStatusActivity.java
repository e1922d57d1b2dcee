/*
 * Shows a driver's trip progress in DriverProgressStatusFragment and adjusts the title bar to the
 * order status. onCreate keeps the saved state, initViews sets the layout and a finish title, and
 * addStatusFragment then adds the fragment or reattaches the callback on a restored one.
 * showStatus takes an OrderDetail and picks the title and its actions from the detail's statuses.
 * The resumed flag is true from onPostResume until onPause.
 */
package com.selvifen.driver.pinche;

import android.os.Bundle;
import android.text.TextUtils;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.driver.pinche.fragment.DriverProgressStatusFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.DateUtil;

public class DriverProgressStatusActivity extends BaseActivity {


    private Bundle savedState;
    private boolean resumed = false;

    @Override
    protected void onPostResume() {
        super.onPostResume();
        this.resumed = true;
    }

    public void showStatus(OrderDetail od){
        String pStatus=od.getP_r_status();
        String oStatus=od.getO_status();

        //行程状态为-2时按-100处理
        if(TextUtils.equals("-2", pStatus)){
            oStatus = "-100";
        }

        int orderId = od.getO_id();
        switch (oStatus){
            case "-6":
            default:
                //title
                String timestr=od.getP_r_start_off_time();

                setTitleText(DateUtil.getDateDescription(timestr));
                break;
            // Statuses "1" and "2" add a cancel action bound to this order id, and "3" adds an
            // impression label action that holds the whole detail.
            case "1":
            case "2":
                setTitleBar(new DriverProgressCloseListener(this), DateUtil.getDateDescription(od.getP_r_start_off_time()), "取消行程", new DriverProgressCancelListener(this,orderId));
                break;
            case "3":
                setTitleBar(new DriverProgressBackListener(this), DateUtil.getDateDescription(od.getP_r_start_off_time()), "印象标签", new DriverProgressImpressionListener(this,od));
                break;
        }
    }

    public void initViews(){
        setContentView(R.layout.activity_driver_progress_status);
        showFinishTitle();
    }


    public void addStatusFragment(){
        // A null saved state means this is the first creation. Otherwise the FragmentManager
        // restores the fragment itself, and only the callback, which the new fragment instance
        // does not have, is set again.
        if(savedState==null){
            DriverProgressStatusFragment fragment=new DriverProgressStatusFragment();
            fragment.setCallback(new DriverProgressOrderListener(this));

            android.support.v4.app.FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.driver_progress_container, fragment);
            fragmentTransaction.commit();
        }else{
            android.support.v4.app.Fragment restored=getSupportFragmentManager().findFragmentById(R.id.driver_progress_container);
            if(restored instanceof DriverProgressStatusFragment){
                ((DriverProgressStatusFragment) restored).setCallback(new DriverProgressOrderListener(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedState = savedInstanceState;
        this.getWindow().setFormat(-3);

        initViews();
        addStatusFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }
}
