/*
 * Hosts NearbyAcceptPincheProgressFragment in a translucent window. showProgress sets the title
 * from an OrderDetail's start-off time. On first creation, addProgressFragment adds the fragment
 * with a NearbyOrderDetailListener. After a recreation, it gives that listener to the fragment the
 * system restored instead.
 */
package com.selvifen.driver.pinche;

import android.graphics.PixelFormat;
import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.driver.pinche.fragment.NearbyAcceptPincheProgressFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.DateUtil;

public class NearbyAcceptPincheProgressActivity extends BaseActivity {

    private Bundle savedState;

    /**
     * orderInfo must be non-null. The title is the date description of its passenger start-off
     * time.
     */
    public void showProgress(OrderDetail orderInfo) {
        String time = orderInfo.getP_r_start_off_time();
        setTitleText(DateUtil.getDateDescription(time));
    }

    public void setupLayout() {
        setContentView(R.layout.activity_accept_pinche_progress);
        showFinishTitle();
    }

    public void addProgressFragment() {
        // A null saved state means first creation. Otherwise the fragment manager has already
        // restored the fragment, so adding another would put two in the container.
        if (savedState == null) {
            NearbyAcceptPincheProgressFragment fragment = new NearbyAcceptPincheProgressFragment();
            fragment.setRouteListener(new NearbyOrderDetailListener(this));
            getSupportFragmentManager().beginTransaction().add(R.id.layout_progress_container, fragment).commit();
        }else{
            // A restored fragment is re-instantiated, so it no longer holds a listener set through
            // its setter, and one is attached again here.
            android.support.v4.app.Fragment restored=getSupportFragmentManager().findFragmentById(R.id.layout_progress_container);
            if(restored instanceof NearbyAcceptPincheProgressFragment){
                ((NearbyAcceptPincheProgressFragment) restored).setRouteListener(new NearbyOrderDetailListener(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedState = savedInstanceState;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setupLayout();
        addProgressFragment();
    }
}
