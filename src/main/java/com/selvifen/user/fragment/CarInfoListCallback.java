/*
 * Loads the user's vehicles for the car-info fragment and decides how many car views it shows.
 * onStart puts the fragment's loading page into LOADING and onFailure puts it into ERROR.
 * onSuccess parses the list, stores up to two CarInfo entries and a carMode on the fragment, and
 * then calls addCarFragment. Any parse or server error turns the loading page to ERROR.
 */
package com.selvifen.user.fragment;

import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.framework.LoadingPage.LoadResult;
import com.selvifen.model.CarInfo;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import java.util.Iterator;
import java.util.List;

import com.selvifen.api.ResultCallback;
import com.selvifen.api.ResponseParser;
import org.json.JSONException;

class CarInfoListCallback implements ResultCallback {
    CarInfoListCallback(MineCarInfoOtherFragment mineCarInfoOtherFragment) {
        this.owner = mineCarInfoOtherFragment;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        this.owner.loadingPage3.setLoadStatus(LoadResult.ERROR);
    }

    @Override
    public void onStart() {
        this.owner.loadingPage3.setLoadStatus(LoadResult.LOADING);
    }

    @Override
    public void onSuccess(String response) {
        try {
            // This is set before parsing. Each catch below switches it back to ERROR, so a bad
            // response never stays on SUCCEED.
            this.owner.loadingPage3.setLoadStatus(LoadResult.SUCCEED);
            List carList = ResponseParser.parseCarList(response);
            Iterator ir =  carList.iterator();
            // Logs each parsed vehicle for debugging only and changes no state.
            while(ir.hasNext())
                LogUtil2.log("===", "===" + ((CarInfo)ir.next()).toString());
            // carMode is the number of cars shown, capped at 2. For example, three cars give
            // carMode 2, with the first two stored and the third ignored. With zero cars, carInfo
            // and secondCarInfo keep whatever they held before.
            if (carList.size() == 0) {
                this.owner.carMode = 0;
            } else if (carList.size() == 1) {
                this.owner.carMode = 1;
                this.owner.carInfo = ((CarInfo)carList.get(0));
            } else if (carList.size() == 2) {
                this.owner.carMode = 2;
                this.owner.carInfo = ((CarInfo) carList.get(0));
                this.owner.secondCarInfo = ((CarInfo)carList.get(1));
            } else {
                this.owner.carMode = 2;
                this.owner.carInfo = ((CarInfo)carList.get(0));
                this.owner.secondCarInfo = ((CarInfo)carList.get(1));
            }
            LogUtil2.log("==", carList.toString());
            // Runs last so the added fragment sees the carMode and CarInfo fields just written.
            this.owner.addCarFragment();
            return;
        } catch (SessionInvalidException e) {
            this.owner.loadingPage3.setLoadStatus(LoadResult.ERROR);
            e.printStackTrace();
        } catch (JSONException e) {
            this.owner.loadingPage3.setLoadStatus(LoadResult.ERROR);
            e.printStackTrace();
        } catch (ResponseException e) {
        	this.owner.loadingPage3.setLoadStatus(LoadResult.ERROR);
        	AppUtils2.showShortToast(e.getErrorMessage());
        	e.printStackTrace();
        }
    }

    final MineCarInfoOtherFragment owner;
}
