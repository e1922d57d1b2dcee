/*
 * Opens a one-to-one chat with the order's user from a passenger's current-order row and then
 * clears that user's unread message count. It matches the driver listener except that PERSON_TYPE
 * is passed as "2"; the order's phone number is the chat user id.
 */
package com.selvifen.adapter;

import android.content.Intent;
import android.view.View;

import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.model.OrderP;
import com.selvifen.util.EMUtil;

class CurrentPassengerChatClickListener implements View.OnClickListener {

    final CurrentPassengerPincheAdapter adapter;
    final OrderP order;

    CurrentPassengerChatClickListener(CurrentPassengerPincheAdapter adapter, OrderP order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.mContext, ChatActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("userId", order.getU_phone());
        intent.putExtra("PERSON_TYPE", "2");
        adapter.mContext.startActivity(intent);
        EMUtil.resetUnReadMessage(order.getU_phone());
    }
}
