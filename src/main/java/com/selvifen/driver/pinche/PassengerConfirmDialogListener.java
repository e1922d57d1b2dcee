/*
 * Drives the passenger screen's cancel dialog. Confirm toasts and sends status "2" for the
 * activity's orderId, and cancel toasts and dismisses the dialog. The dialog is closed on confirm
 * only if the withdraw reply succeeds.
 */
package com.selvifen.driver.pinche;

import com.selvifen.view.DialogCallback;

/**
 * Confirm sends status "2" for the order, cancel closes the cancel dialog.
 */
class PassengerConfirmDialogListener implements DialogCallback {

    final PrompteAboutPassengerActivity activity;

    PassengerConfirmDialogListener(PrompteAboutPassengerActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onConfirm() {
        activity.showToast("确认");
        // The status string "2" is passed to sendPassengerStatus as it is.
        activity.sendPassengerStatus(activity.orderId, "2");
    }

    @Override
    public void onCancel() {
        activity.showToast("取消");
        activity.cancelDialog.dismiss();
    }

}
