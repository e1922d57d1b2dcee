/*
 * Handles results returned to ModifyCarInfoActivity from the screens it started. A profession pick
 * (request 60) is posted again as a ProfessionChangedEvent. A car model pick (request 2001) fills
 * the model or plate fields. Request 202 with RESULT_OK reloads the form from prefs.
 */
package com.selvifen.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvifen.user.model.ProfessionChangedEvent;
import com.selvifen.util.ActivityResultCallback;

class ModifyCarInfoActivityResultListener implements ActivityResultCallback {
    final ModifyCarInfoActivity activity;

    ModifyCarInfoActivityResultListener(ModifyCarInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.util.ActivityResultCallback
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The 60 and 2001 branches read extras, so they run only when data is present. The 202
        // check below runs even without data.
        if (data != null) {
            if (requestCode == 60) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String profession = bundle.getString("profession");
                    de.greenrobot.event.EventBus.getDefault().post(new ProfessionChangedEvent(profession));
                }
            }
            if (requestCode == 2001) {
                String carModel = data.getExtras().getString("car_model");
                // The literal 其它 is shown as the model text as it is, and the colour field is
                // cleared, instead of being split.
                if (TextUtils.equals("其它", carModel)) {
                    this.activity.modelText.setText(carModel);
                    this.activity.colorText.setText("");
                } else {
                    try {
                        // Other values are split on hyphens, so "A-B-C" gives three parts. A null
                        // model throws here, and the catch falls back to three empty strings
                        // before setPlateText fills the fields.
                        this.activity.plateParts = carModel.split("-");
                    } catch (Exception e) {
                        this.activity.plateParts = new String[]{"", "", ""};
                        e.printStackTrace();
                    }
                    this.activity.setPlateText(this.activity.plateParts);
                }
            }
        }
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            this.activity.restoreFromPrefs();
        }
    }
}
