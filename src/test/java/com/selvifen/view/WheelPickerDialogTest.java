package com.selvifen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelrovio.vv.R;

import java.util.ArrayList;
import java.util.Arrays;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A wheel picker dialog gives its caller the value picked on the wheel when the user confirms. */
@RunWith(RobolectricTestRunner.class)
public class WheelPickerDialogTest {

    static class NumberCaller implements OnNumberSelectedListener {
        final ArrayList<Integer> picked = new ArrayList<Integer>();

        @Override
        public void onNumberSelected(int number) {
            picked.add(number);
        }
    }

    static class HomeTownCaller implements PairSelectListener {
        String province;
        String city;

        @Override
        public void onPairSelected(String province, String city) {
            this.province = province;
            this.city = city;
        }
    }

    @Test
    public void selectNumDialogReturnsThePickedNumber() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SelectNumFragmentDialog dialog = new SelectNumFragmentDialog();
        Bundle args = new Bundle();
        args.putIntegerArrayList("numbers", new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4)));
        dialog.setArguments(args);
        NumberCaller caller = new NumberCaller();
        dialog.setOnNumberSelectedListener(caller);
        dialog.show(activity.getSupportFragmentManager(), "num");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        WheelView wheel = (WheelView) dialog.getView().findViewById(R.id.wv_num_people);
        wheel.setCurrentItem(2);
        dialog.getView().findViewById(R.id.ok_tv).performClick();

        assertEquals(Arrays.asList(3), caller.picked);
    }

    @Test
    public void homeTownDialogReturnsTheProvinceAndCityPicked() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeTownWheelFragmentDialog dialog = new HomeTownWheelFragmentDialog();
        HomeTownCaller caller = new HomeTownCaller();
        dialog.setOnSelectedListener(caller);
        dialog.show(activity.getSupportFragmentManager(), "hometown");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        WheelView provinces = (WheelView) dialog.getView().findViewById(R.id.wv_province);
        WheelView cities = (WheelView) dialog.getView().findViewById(R.id.wv_city);
        assertTrue(provinces.getChildCount() > 0);
        provinces.setCurrentItem(2);
        cities.setCurrentItem(1);
        dialog.getView().findViewById(R.id.ok_tv).performClick();

        assertEquals("广东省", caller.province);
        assertEquals("深圳市", caller.city);
    }
}
