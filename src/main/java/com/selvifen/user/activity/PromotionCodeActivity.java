/*
 * Screen with a single text input for a merchant promotion code and a title bar whose right
 * button, labelled save, is handled by PromotionCodeConfirmListener.
 */
package com.selvifen.user.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

public class PromotionCodeActivity extends BaseActivity {

    EditText codeInput;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_promotion_code);
        initViews();
    }

    public void initViews() {
        // Looked up before the title bar is set up, so codeInput is already assigned when the
        // listeners receive this activity.
        codeInput = (EditText) this.findViewById(R.id.promotion_code_input);
        setTitleBar(new PromotionCodeFinishListener(this), "商户优惠码", "保存", new PromotionCodeConfirmListener(this));
    }


}
