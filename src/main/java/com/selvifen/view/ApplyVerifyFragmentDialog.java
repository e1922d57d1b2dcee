/*
 * A dialog fragment that shows a vehicle's model, colour and plate and lets the user confirm or
 * cancel. newInstance stores the CarInfo in the arguments under "carInfo", and onCreate reads it
 * back. onCreateView inflates the layout, looks up the text views and wires both buttons.
 * onActivityCreated runs after that, so showCarInfo always finds the views bound. Confirm calls
 * the ActionCallback when one is set and then dismisses; cancel only dismisses.
 */
package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelrovio.vv.R;
import com.selvifen.model.CarInfo;

/**
 *
 * 申请车主认证，认证车辆信息显示
 */

public class ApplyVerifyFragmentDialog extends DialogFragment implements
        View.OnClickListener {
    private View rootView;
    private TextView modelText;
    private TextView colorText;
    private TextView plateText;
    private TextView infoText;
    private TextView noteText;
    /**
     * Kept only in this field and not in the arguments, so a fragment rebuilt from its arguments
     * starts with no listener.
     */
    private ActionCallback listener;
    private CarInfo carInfo;

    /**
     * The car data goes into the arguments bundle, which the framework keeps when it rebuilds the
     * fragment, so create the dialog through this method.
     */
    public static ApplyVerifyFragmentDialog newInstance(CarInfo carInfo) {
        Bundle args = new Bundle();
        args.putSerializable("carInfo", carInfo);
        ApplyVerifyFragmentDialog applyVerifyFragmentDialog = new ApplyVerifyFragmentDialog();
        applyVerifyFragmentDialog.setArguments(args);

        return applyVerifyFragmentDialog;
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Must run after rootView is inflated, which onCreateView ensures. Only three of the looked-up
     * text views are filled later.
     */
    private void bindViews() {
        // textviews
        modelText = (TextView) rootView.findViewById(R.id.tv_car_model);
        colorText = (TextView) rootView.findViewById(R.id.tv_car_color);
        plateText = (TextView) rootView.findViewById(R.id.tv_car_plate);
        infoText = (TextView) rootView.findViewById(R.id.tv_car_other_info);
        noteText = (TextView) rootView.findViewById(R.id.tv_note);

        // buttons
        rootView.findViewById(R.id.cancel_tv).setOnClickListener(this);
        rootView.findViewById(R.id.ok_tv).setOnClickListener(this);
    }

    /**
     * With a null carInfo, the texts stay as the layout defines them. infoText and noteText are
     * never written here.
     */
    private void showCarInfo() {
        if (carInfo != null) {
            modelText.setText("品牌型号：" + carInfo.getCar_model());
            colorText.setText("颜        色：" + carInfo.getCar_color());
            plateText.setText("车  牌  号：" + carInfo.getCar_num());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showCarInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.ok_tv:
                // When no listener is set, confirming behaves exactly like cancelling.
                if (listener != null) {
                    listener.invoke();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The key must match the one newInstance uses, or carInfo stays null and nothing is
            // shown.
            carInfo = (CarInfo) arguments.getSerializable("carInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Colour 0 is fully transparent ARGB, so only the inflated layout is visible, not the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The layout is inflated with no parent, so the dialog's size comes from the window
        // settings in onResume.
        rootView = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_dialog_apply_authentication_confirm, null);
        bindViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: the window is stretched to the full screen and its content is
        // anchored to the top.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.TOP);
    }

}
