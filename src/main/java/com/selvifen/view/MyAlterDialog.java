/*
 * Shows one of two custom-layout alert dialogs, both 80% of the screen width: a message with two
 * text buttons, or a notice with a single OK button. Each show method calls getWindown, which
 * builds and shows a fresh AlertDialog and stores it in mDialog, then swaps in its own layout and
 * wires the buttons. dismiss() closes whichever dialog mDialog holds at that moment.
 */
package com.selvifen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrovio.vv.R;

public class MyAlterDialog implements View.OnClickListener {
    private Context context;
    private AlertDialog mDialog;
    private String content;
    private String leftText;
    private String rightText;

    /**
     * Only this constructor sets the three texts and the right-button listener; with the
     * one-argument constructor they stay null.
     */
    public MyAlterDialog(Context context, String content, String leftText, String rightText, View.OnClickListener clikListener) {
        this.context = context;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.mClickListener = clikListener;
    }

    public MyAlterDialog(Context context) {
        super();
        this.context = context;
    }

    public void showBaseDialog() {
        Window window = getWindown();
        window.setContentView(R.layout.dialog_base_layout);
        TextView contentTextView = (TextView) window.findViewById(R.id.dialog_base_content);
        TextView leftTextView = (TextView) window.findViewById(R.id.dialog_base_left);
        TextView rightTextView = (TextView) window.findViewById(R.id.dialog_base_right);
        contentTextView.setText(this.content);
        leftTextView.setText(this.leftText);
        rightTextView.setText(this.rightText);
        // The left button is routed to onClick below, which closes the dialog; the right button
        // goes straight to the caller's listener, so nothing in this class closes the dialog when
        // it is pressed.
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(mClickListener);

    }

    public void showSayToPasssengerDialog() {
        Window window = getWindown();
        window.setContentView(R.layout.dialog_vv_say);
        TextView okTextView = (TextView) window.findViewById(R.id.dialog_vv_say_ok);
        okTextView.setOnClickListener(this);
    }

    /**
     * mDialog is cleared after closing, so a second call does nothing.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the base dialog's left button and the notice's OK button are wired to this
        // listener, and both just close the dialog.
        switch (v.getId()) {
            case R.id.dialog_base_left:
                dismiss();
                break;
            case R.id.dialog_vv_say_ok:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定windown 并设置宽度
     */
    private Window getWindown() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        Display display = manager.getDefaultDisplay(); // 为获取屏幕宽、高
        int width = display.getWidth();
        // Each call creates a new dialog and overwrites mDialog, so dismiss() reaches only the
        // most recent one.
        try {
            // 获取对话框
            mDialog = new AlertDialog.Builder(context).create();
            // The dialog is shown before the layout is set, because showing an AlertDialog
            // installs its default content; the callers' setContentView afterwards replaces it.
            mDialog.show();
        } catch (Exception e) {
        }
        // 绑定windown
        Window window = mDialog.getWindow();// 得到对话框
        // Width is 80% of the display width, e.g. 1080 px gives 864 px after the int cast; height
        // wraps the layout.
        window.setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        return window;
    }

    /**
     * Set only by the five-argument constructor and attached to the right-hand button.
     */
    private View.OnClickListener mClickListener;

}
