package com.selvifen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatServer;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.selvifen.R;
import com.selvifen.Screens;
import com.selvifen.activity.MainActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.chat.activity.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.List;

/** The chat job: from a current order on the home screens to the chat with the other party. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    /** the other party has an account; an order of the passenger with the driver waits for boarding */
    private void orderBetween(String passenger, String driver, String other) throws Exception {
        Screens.logIn(other, "passenger");
        server.orders.addOrder(passenger, driver, "西直门", "回龙观", "" + (System.currentTimeMillis() / 1000 + 3600),
                "20", 18.5, "2");
    }

    /** the current order's item in the home screen's list, once the list came */
    private static View orderItem(MainActivity main) throws InterruptedException {
        ListView list = (ListView) main.findViewById(R.id.orderList);
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        return list.getChildAt(0);
    }

    private static Activity openChat(MainActivity main, String other) throws Exception {
        orderItem(main).findViewById(R.id.iv_message).performClick();
        Intent chat = Screens.awaitStarted(ChatActivity.class);
        assertEquals(other, chat.getStringExtra("userId"));
        Activity activity = Screens.launch(chat);
        Screens.idle(200);
        return activity;
    }

    @Test
    public void theDriverReadsTheUnreadMessageOfHisPassengerAndAnswers() throws Exception {
        orderBetween("13919000002", "13919000001", "13919000002");
        EMChatServer.sendText("13919000002", "13919000001", "我在路口等你");
        MainActivity main = Screens.startLoggedIn("13919000001", "owner");
        TextView badge = (TextView) orderItem(main).findViewById(R.id.tv_msg_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        Activity chat = openChat(main, "13919000002");
        List<String> texts = Screens.visibleTexts(chat);
        assertTrue(texts.toString(), texts.contains("我在路口等你"));
        assertEquals("13919000002", texts.get(texts.indexOf("我在路口等你") - 1));
        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("马上到");
        chat.findViewById(R.id.btn_send).performClick();
        Screens.idle(200);
        texts = Screens.visibleTexts(chat);
        assertEquals("我", texts.get(texts.indexOf("马上到") + 1));
        assertEquals("", ((TextView) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        EMConversation passengers = EMChatServer.getConversation("13919000002", "13919000001");
        EMMessage answer = passengers.getAllMessages().get(1);
        assertEquals("马上到", answer.getBody().getMessage());
        assertEquals(EMMessage.Direct.RECEIVE, answer.direct);
        assertEquals(1, passengers.getUnreadMsgCount());

        // back on the home screen the badge is gone
        chat.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        long deadline = System.currentTimeMillis() + 10000;
        while (orderItem(main).findViewById(R.id.tv_msg_num).isShown() && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        assertFalse(orderItem(main).findViewById(R.id.tv_msg_num).isShown());
    }

    @Test
    public void theOpenChatShowsTheDriversNewMessageAndSendsNoEmptyMessage() throws Exception {
        orderBetween("13919000011", "13919000012", "13919000012");
        MainActivity main = Screens.startLoggedIn("13919000011", "passenger");
        Activity chat = openChat(main, "13919000012");

        EMChatServer.sendText("13919000012", "13919000011", "我到了");
        Screens.idle(200);
        assertTrue(Screens.visibleTexts(chat).contains("我到了"));
        assertEquals(0, EMChatManager.getInstance().getConversation("13919000012").getUnreadMsgCount());

        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("  ");
        chat.findViewById(R.id.btn_send).performClick();
        Screens.idle(200);
        assertEquals(1, EMChatServer.getConversation("13919000012", "13919000011").getAllMessages().size());
    }
}
