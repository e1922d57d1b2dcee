/*
 * Requests the user's car list and shows one of two child fragments inside ll_other_car, chosen by
 * carMode: the two-car fragment receives both CarInfo objects, and the one-car fragment receives
 * one or none. prepareData captures the current activity and registers on the EventBus,
 * initContent sends the list request with carListener, and a CarInfoRefresh event repeats that
 * request. addCarFragment reads carMode and the CarInfo fields when it runs.
 */
package com.selvifen.user.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.framework.LoadBaseFragment;
import com.selvifen.framework.LoadingPage;
import com.selvifen.model.CarInfo;
import com.selvifen.model.CarInfoRefresh;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.util.AppUtils2;

import de.greenrobot.event.EventBus;

public class MineCarInfoOtherFragment extends LoadBaseFragment {
    private View rootView;
    LoadingPage loadingPage3;
    CarInfo carInfo,secondCarInfo;
    int carMode;
    private  MineOneCarFragment oneCarFragment;
    private  MineTwoCarFragment twoCarFragment;
    private FragmentManager fragmentManager;
    private PersonInfoActivity activity5;

    private boolean loaded=false;

    @Override
    public void prepareData() {
        super.prepareData();
        // The cast assumes the current activity is a PersonInfoActivity; addCarFragment falls back
        // to getActivity when this is null.
        activity5 = (PersonInfoActivity) AppUtils2.getCurrentActivity();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initContent() {
        if (loadingPage3==null) loadingPage3=getLoadingPage();
        // Sends the car list request, whose result goes to carListener.
        unregisterCarListener();
    }

    ResultCallback carListener =new CarInfoListCallback(this);

    @Override
    public View createContentView() {
        rootView = LayoutInflater.from(AppUtils2.getContext()).inflate(R.layout.layout_user_info_other, null);
        return rootView;
    }

    @Override
    public void loadData() {
       initContent();
    }


    /**
     * Commits the replacement only while activity5.isResumed() holds; otherwise the fragment is
     * built but never shown. Mode 2 passes carInfo and secondCarInfo, mode 1 passes carInfo, mode
     * 0 passes no arguments, and any other value does nothing.
     */
    protected void addCarFragment(){
        if (activity5 == null) activity5 = (PersonInfoActivity) getActivity();
        fragmentManager = activity5.getSupportFragmentManager();
        if (carMode==2){
            twoCarFragment =new MineTwoCarFragment();
            twoCarFragment.setRefreshListener(new OtherCarRefreshListener(this));
            Bundle bundle=new Bundle();
            bundle.putSerializable("carInfo",carInfo);
            bundle.putSerializable("carInfo1",secondCarInfo);
            twoCarFragment.setArguments(bundle);
            if(activity5.isResumed()) {
                fragmentManager.beginTransaction().replace(R.id.ll_other_car, twoCarFragment).commit();
            }
        }else if (carMode == 1){
            oneCarFragment=new MineOneCarFragment();
            oneCarFragment.setCarSelectListener(new OtherCarRefreshListener(this));
            Bundle bundle=new Bundle();
            bundle.putSerializable("carInfo",carInfo);
            oneCarFragment.setArguments(bundle);
            if(activity5.isResumed()) {
                fragmentManager.beginTransaction().replace(R.id.ll_other_car, oneCarFragment).commit();
            }
        }else if (carMode==0){
            oneCarFragment=new MineOneCarFragment();
            oneCarFragment.setCarSelectListener(new OtherCarRefreshListener(this));
            if (activity5.isResumed()) {
                fragmentManager.beginTransaction().replace(R.id.ll_other_car, oneCarFragment).commit();
            }
        }
    }

    /**
     * EventBus runs this on the main thread; it re-requests the car list.
     */
    public void onEventMainThread(CarInfoRefresh event){
            initContent();
    }
    private void unregisterCarListener(){
        try {
            ApiClient.getCarList(carListener);
        } catch (Exception e) {
            // A failure while starting the request is only printed, so the page keeps its current
            // content.
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in prepareData.
        EventBus.getDefault().unregister(this);
    }
}
