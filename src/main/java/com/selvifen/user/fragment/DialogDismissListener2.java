package com.selvifen.user.fragment;

import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    DialogDismissListener2(MineOwnerFragment mineOwnerFragment) {
        this.owner = mineOwnerFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.popupWindow.dismiss();
    }

    final MineOwnerFragment owner;
}
