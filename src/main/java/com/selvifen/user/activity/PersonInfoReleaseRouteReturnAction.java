package com.selvifen.user.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.selvifen.activity.FinishAction;
import com.selvifen.activity.MainActivity;

class PersonInfoReleaseRouteReturnAction implements FinishAction {
    final PersonInfoActivity activity;

    PersonInfoReleaseRouteReturnAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.FinishAction
    public void execute() {
        if (!TextUtils.isEmpty(this.activity.todoAction) && this.activity.todoAction.equals("toReleaseRoute")) {
            this.activity.startActivity(new Intent(this.activity.getActivity(), MainActivity.class));
        }
        this.activity.finish();
    }
}
