/*
 * Wraps the Easemob chat client. It logs in with the user loaded from the application, logs out
 * only while connected, and reads or resets the unread count of a named conversation.
 */
package com.selvifen.util;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.selvifen.SelviFenApplication;
import com.selvifen.model.User;

/*环信工具类*/
public class EMUtil {
    protected static final String TAG = "EMUtil";

    //环信登录
    public static void emLogin(){
        User user = SelviFenApplication.getInstance().loadUser();
        String em_username = user.getPhone();
        // The chat password is derived from the phone number by MD5Util, so login needs only the
        // locally loaded user.
        String em_password = MD5Util.encryptionPassword(em_username);
        EMChatManager.getInstance().login(em_username, em_password, new EMCallBack(){
            @Override
            public void onSuccess() {
                Logger.i(TAG, "环信登陆成功");
                // The application-wide flag is set only in the success callback. Errors and
                // progress are ignored and leave the flag unchanged.
                SelviFenApplication.emchatLoggedIn = true;
            }
            @Override
            public void onError(int i, String s) {
            }
            @Override
            public void onProgress(int i, String s) {}
        });

    }

    //环信注销
    public static void emLogout(){
        // Logout is skipped when no connection is open.
        if(EMChatManager.getInstance().isConnected()){
            EMChatManager.getInstance().logout();
        }

    }

    //检查是否存在未读消息
    public static boolean hasUnreadMessage(String userName){
        // Uses the same count that getUnReadMessageNum returns and compares it with zero.
        EMConversation conversation = EMChatManager.getInstance().getConversation(userName);
        return conversation.getUnreadMsgCount() > 0;
    }

    //获取未读消息数
    public static int getUnReadMessageNum(String userName){
        EMConversation conversation = EMChatManager.getInstance().getConversation(userName);
        return conversation.getUnreadMsgCount();
    }

    //重置未读消息数
    public static void resetUnReadMessage(String userName){
        EMConversation conversation = EMChatManager.getInstance().getConversation(userName);
        conversation.resetUnreadMsgCount();
    }
}
