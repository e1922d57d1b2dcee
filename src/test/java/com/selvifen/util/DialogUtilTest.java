package com.selvifen.util;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pelrovio.vv.R;
import com.selvifen.view.TipsActionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A DialogUtil confirm dialog calls its listener on the confirm button, not on cancel. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    static class CountingListener implements TipsActionListener {
        int confirmed;

        @Override
        public void confirm() {
            confirmed++;
        }
    }

    private View showAndFind(FragmentActivity activity, CountingListener listener, int buttonId) {
        DialogUtil.showConfirmDialog(activity, "确定删除此条路线？", "哦，点错了", "删除", listener);
        ShadowLooper.idleMainLooper();
        View content = activity.getSupportFragmentManager().findFragmentByTag("tipsDialog").getView();
        return content.findViewById(buttonId);
    }

    @Test
    public void confirmCallsListenerCancelDoesNot() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CountingListener listener = new CountingListener();

        showAndFind(activity, listener, R.id.dialog_tips_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, listener.confirmed);

        showAndFind(activity, listener, R.id.dialog_tips_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, listener.confirmed);
    }
}
