/*
 * Wraps a ProviencePicker in an AlertDialog titled for choosing a province and keeps the name
 * under the picker's current position in provience. The confirm button hands that name to the
 * registered OnProvienceSetListener; the cancel button only closes the dialog.
 */
package com.selvifen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProviencePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private ProviencePicker mProviencePicker;
    private OnProvienceSetListener mProvienceSetListener;
    private String provience;

    public ProviencePickerDialog(Context context, String pro) {
        super(context);
        mProviencePicker = new ProviencePicker(context);
        // Starts at the first entry so that confirming without scrolling still reports a province.
        provience = mProviencePicker.proviences[0];
        this.setView(mProviencePicker);
        this.setTitle("选择省份");
        mProviencePicker.setOnnProvienceChangedListener(new ProviencePicker.OnProvienceChangedListener() {
            @Override
            public void onProvienceChanged(ProviencePicker view, int pro) {
                // The picker reports a position, which is turned back into the name at that
                // position.
                provience = mProviencePicker.proviences[pro];
            }
        });
        setButton("确定", this);
        // A null listener means this button just closes the dialog without calling back.
        setButton2("取消", (DialogInterface.OnClickListener) null);
    }

    public void setOnProvienceSetListener(OnProvienceSetListener callBack) {
        mProvienceSetListener = callBack;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no listener registered, confirming simply closes the dialog.
        if (mProvienceSetListener != null)
            mProvienceSetListener.OnProvienceSet(this, provience);
    }

    public interface OnProvienceSetListener {
        void OnProvienceSet(AlertDialog dialog, String provience);
    }
}
