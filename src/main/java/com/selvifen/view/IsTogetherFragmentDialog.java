/*
 * A bottom dialog with two mutually exclusive ride options, each showing an explanatory message.
 * onCreateView inflates the layout, reads "is_together" from the arguments, paints the option
 * state, then binds the handlers. The two option handlers, the confirm handler and the dismiss
 * handler each receive this fragment. onResume stretches the window to full size and anchors it to
 * the bottom.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrovio.vv.R;

/**
 * 是否拼车同行选项
 */
public class IsTogetherFragmentDialog extends DialogFragment {

    private RelativeLayout firstOptionLayout;
    private RelativeLayout secondOptionLayout;
    private TextView messageText;
    private TextView firstOptionLabel;
    private TextView secondOptionLabel;
    private TextView confirmButton;
    private TextView cancelButton;
    /**
     * Package-visible, along with isTogether, so the handler classes given this fragment can reach
     * them.
     */
    BoolCallback listener;
    boolean isTogether;

    /**
     * true highlights the first option with its message, and false the second. Only the views
     * change here, never isTogether.
     */
    final void updateOptions(boolean select) {
        if (select) {
            firstOptionLabel.setTextColor(getResources().getColor(R.color.color_f7714c));
            firstOptionLayout.setBackgroundResource(R.drawable.draw_orangeborder_whitebg);
            secondOptionLabel.setTextColor(getResources().getColor(R.color.color_bcbbc1));
            secondOptionLayout.setBackgroundResource(R.drawable.draw_bcbdc1_whitebg);
            messageText.setText("您需要分摊更多的油费，系统把您的要求转告车主");
        } else {
            secondOptionLabel.setTextColor(getResources().getColor(R.color.color_f7714c));
            secondOptionLayout.setBackgroundResource(R.drawable.draw_orangeborder_whitebg);
            firstOptionLabel.setTextColor(getResources().getColor(R.color.color_bcbbc1));
            firstOptionLayout.setBackgroundResource(R.drawable.draw_bcbdc1_whitebg);
            messageText.setText("您分摊的油费更少，但车主可以接其他顺路乘客");
        }

    }

    private void bindListeners() {
        // The handlers are built with this fragment, so they can act on its options, listener and
        // dismissal.
        firstOptionLayout.setOnClickListener(new TogetherYesListener(this));
        secondOptionLayout.setOnClickListener(new TogetherNoListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));
    }

    public void setListener(BoolCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Colour 0 is transparent, so only the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_dialog_select_is_together, null);

        firstOptionLayout = (RelativeLayout) view.findViewById(R.id.option_one_rl);
        secondOptionLayout = (RelativeLayout) view.findViewById(R.id.option_two_rl);
        messageText = (TextView) view.findViewById(R.id.message_tv);
        firstOptionLabel = (TextView) view.findViewById(R.id.option_one_tv);
        secondOptionLabel = (TextView) view.findViewById(R.id.option_two_tv);
        // The ok_rl and cancel_rl ids must be TextViews in this layout, or the casts fail.
        confirmButton = (TextView) view.findViewById(R.id.ok_rl);
        cancelButton = (TextView) view.findViewById(R.id.cancel_rl);
        // 得到创建Dialog时传递的参数
        Bundle arguments = getArguments();
        // The arguments must be non-null. A missing key reads as false.
        isTogether = arguments.getBoolean("is_together");
        // The flag is inverted: is_together true highlights the second option, and false
        // highlights the first.
        updateOptions(!isTogether);
        bindListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

}
