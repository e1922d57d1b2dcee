/*
 * Shows a driver's profile from a passenger order detail inside a supplied layout, and wires its
 * avatar, phone and chat icons. The constructor finds the views and sets the click handlers at
 * once. loadOrderDetail then asks the server for the detail, and orderDetailCallback parses it
 * into the shared orderDetail field, tells the OnPassengerOrderDetailChanged listener, and fills
 * the views through setDriverInfo, which ends in setPhoneAndIMStatus and setUnreadMsgStatus. The
 * click handlers and the unread badge all read that field, so they do nothing until a detail has
 * been loaded or passed to setOrderDetail. The listener must be set before a load succeeds,
 * because it is called without a null check.
 */
package com.selvifen.passenger.pinche.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelrovio.vv.R;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderDetail;
import com.selvifen.api.ResultCallback;
import com.selvifen.server.ServerDataAccessUtil;
import com.selvifen.server.ServerDataParseUtil;
import com.selvifen.user.activity.UserInfoActivity;
import com.selvifen.util.CommonUtil;
import com.selvifen.util.EMUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.Logger;
import com.selvifen.view.BadgeView;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

import org.json.JSONException;

/**
 * 封装一些驾驶员信息的页面
 */

public class DriverInfoSettingUtil {
    private final String TAG = getClass().getSimpleName();
    /**
     * Called on each successfully parsed order detail, before the views are filled; it must be
     * non-null by then.
     */
    private OnPassengerOrderDetailChanged onPassengerOrderDetailChanged;
    private TextView nameTv;
    private TextView carInfoTv;
    private TextView priceTv;
    private ImageView phoneIv;
    private TextView pincheNumTv;
    private TextView pinNumTv;
    private CommonRatingBar ratingBar;
    public ImageView messageIv;
    private ImageView imgCompanyLogo;
    private Activity activity;
    private CircleImageView headIv;

    /**
     * Shared state read by the click handlers and the unread badge; null until the load callback
     * or setOrderDetail assigns it.
     */
    private OrderDetail orderDetail;
    /**
     * Unread-message counter drawn over flMessageLayout; it stays hidden until setUnreadMsgStatus
     * finds a nonzero count.
     */
    private BadgeView badge;
    /**
     * Last unread count read from the chat conversation; if the phone is empty it keeps its
     * earlier value.
     */
    private int unreadMsg;
    /**
     * Looks up the same id, fl_msg_or_phone, as flMessageLayout below.
     */
    private View phoneAndIMView;
    private LinearLayout flMessageLayout;
    private final View contentLayout;


    /**
     * The activity is used to start intents and read resources; contentLayout must contain every
     * id that initViews looks up, because the handlers are attached to those views.
     */
    public DriverInfoSettingUtil(Activity activity, View contentLayout) {
        this.activity = activity;
        this.contentLayout = contentLayout;
        initViews(contentLayout);
    }


    private void initViews(View contentLayout) {
        contentLayout.findViewById(R.id.layout_user_info);
        phoneAndIMView = contentLayout.findViewById(R.id.fl_msg_or_phone);
        headIv = (CircleImageView) contentLayout.findViewById(R.id.iv_head);
        priceTv = (TextView) contentLayout.findViewById(R.id.tv_price);
        nameTv = (TextView) contentLayout.findViewById(R.id.tv_name);
        imgCompanyLogo = (ImageView) contentLayout.findViewById(R.id.img_company_logo);
        pincheNumTv = (TextView) contentLayout.findViewById(R.id.tv_pin_num);
        messageIv = (ImageView) contentLayout.findViewById(R.id.iv_message);
        ratingBar = (CommonRatingBar) contentLayout.findViewById(R.id.rating_bar);
        carInfoTv = (TextView) contentLayout.findViewById(R.id.tv_car_info);
        phoneIv = (ImageView) contentLayout.findViewById(R.id.iv_phone);
        flMessageLayout = (LinearLayout) contentLayout.findViewById(R.id.fl_msg_or_phone);
        // The badge is bound to the message-or-phone container, not to the message icon itself,
        // and is hidden until there is something to count.
        badge = new BadgeView(getActivity(), flMessageLayout);
        badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        badge.setTextSize(10.0f);
        badge.setVisibility(View.GONE);


        //设置点击头像跳转到用户中心
        headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any order detail is available is ignored.
                if (orderDetail != null) {
                    Intent it = new Intent(activity, UserInfoActivity.class);
                    it.putExtra("u_id", orderDetail.getU_id()); //用户id
                    it.putExtra("person_type", "2");//2,为司机
                    activity.startActivity(it);
                }
            }
        });

        /**
         * 拨打电话
         */
        phoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    String u_phone = orderDetail.getU_phone();
                    if (!TextUtils.isEmpty(u_phone)) {
                        // ACTION_CALL dials straight away rather than opening the dialer, so the
                        // app needs Android's CALL_PHONE permission; an empty or null phone makes
                        // the tap do nothing.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + u_phone));
                        getActivity().startActivity(intent);
                    }
                }
            }
        });


        /**
         * 跳转到聊天窗口
         */
        messageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    // Hides the badge as the chat opens; it reappears only when setUnreadMsgStatus
                    // next finds unread messages.
                    badge.setVisibility(View.GONE);
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatType", 1);
                    // The driver's phone is the chat user id, the same key setUnreadMsgStatus uses
                    // to look up the conversation.
                    intent.putExtra("userId", orderDetail.getU_phone());
                    intent.putExtra("PERSON_TYPE", "2");//2,为司机
                    getActivity().startActivity(intent);
                }
            }
        });


    }

    /**
     * 加载订单详情
     *
     * @param r_id
     */

    public void loadOrderDetail(String r_id) {
        // The request is asynchronous and its result arrives in orderDetailCallback; an exception
        // thrown while starting it is only printed, so the views stay unchanged.
        try {
            ServerDataAccessUtil.getPassengerOrderDetail(r_id, orderDetailCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 设置司机信息
     *
     * @param orderDetail
     */
    public void setDriverInfo(OrderDetail orderDetail) {
        // Requires a non-null orderDetail. The argument is not stored in the field, so the click
        // handlers and the badge still use whatever the load callback or setOrderDetail set.
        String u_avatar = orderDetail.getU_avatar();
        String u_nickname = orderDetail.getU_nickname();
        String u_d_startoff_sum = orderDetail.getU_d_startoff_sum();
        // Parts are joined by single spaces; a null part shows as the text null.
        String carInfo = orderDetail.getU_car_color() + " " + orderDetail.getU_car_model() + " " + orderDetail.getU_car_num();
        setHeadAvatar(u_avatar, headIv);

        String u_sex = orderDetail.getU_sex();
        // Sex code "1" gives 先生 and "2" gives 女士; any other value, including null, falls back to
        // 先生.
        if ("1".equals(u_sex)) {
            nameTv.setText(u_nickname + "先生");
        } else if ("2".equals(u_sex)) {
            nameTv.setText(u_nickname + "女士");
        } else {
            nameTv.setText(u_nickname + "先生");
        }

        // The rating bar gets the integer average from getDriverScore, or the default score from
        // resources.
        ratingBar.setNumSelected(getDriverScore(orderDetail));
        carInfoTv.setText(carInfo);
        pincheNumTv.setText("拼" + u_d_startoff_sum + "次");

        //显示车企logo
        String company_logo = orderDetail.getCompany_logo();
        if (!TextUtils.isEmpty(company_logo)) {
            ImageLoader.getInstance().displayImage(company_logo, imgCompanyLogo);
            imgCompanyLogo.setVisibility(View.VISIBLE);
        } else {
            imgCompanyLogo.setVisibility(View.GONE);
        }
        // Runs last so icon visibility, and with it the unread badge, follows the new detail.
        setPhoneAndIMStatus(orderDetail);
    }

    /**
     * 设置打电话，和发起聊天等图标的状态
     *
     * @param orderDetail
     */
    public void setPhoneAndIMStatus(OrderDetail orderDetail) {
        // Only the exact, case-sensitive string "true" shows an icon; null, "false" or any other
        // text hides it.
        String is_chat_on = orderDetail.getIs_chat_on();
        String is_phone_on = orderDetail.getIs_phone_on();

        if (TextUtils.equals("true", is_chat_on)) {
            messageIv.setVisibility(View.VISIBLE);
        } else {
            messageIv.setVisibility(View.GONE);
        }

        if (TextUtils.equals("true", is_phone_on)) {
            phoneIv.setVisibility(View.VISIBLE);
        } else {
            phoneIv.setVisibility(View.GONE);
        }

        // Must follow the visibility changes, because the badge is updated only while the message
        // icon is visible.
        setUnreadMsgStatus();

    }

    /**
     * Same as setUnreadMsgStatus.
     */
    public void setRedDotVisiable() {
        setUnreadMsgStatus();
    }

    /**
     * 获取司机的综合分数
     *
     * @param orderDetail
     * @return
     */
    public int getDriverScore(OrderDetail orderDetail) {
        // Averages the total score over the number of raters with integer division: scores "23"
        // and sum "5" give 4. An empty field or a sum of "0" keeps the integer resource
        // default_evaluate_score, and non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        String scores = orderDetail.getU_d_evaluate_score();// 总评分
        String sum = orderDetail.getU_d_evaluate_sum();// 评分人数
        int defaultScore = getActivity().getResources().getInteger(R.integer.default_evaluate_score);
        if (!TextUtils.isEmpty(scores) && !TextUtils.isEmpty(sum)) {
            if (!TextUtils.equals("0", sum)) {
                defaultScore = Integer.parseInt(scores) / Integer.parseInt(sum);
            }
        }

        return defaultScore;
    }

    /**
     * Any exception from EMUtil, including a null orderDetail, is swallowed and counts as no
     * unread messages. If there is none, or the message icon is hidden, the badge is left as it
     * was rather than cleared.
     */
    public void setUnreadMsgStatus() {

        boolean isBind = false;

        try {
            isBind = EMUtil.hasUnreadMessage(orderDetail.getU_phone());
        } catch (Exception e) {

        }

        if (isBind && messageIv.getVisibility() == View.VISIBLE) {
            String u_phone = orderDetail.getU_phone();
            if (!TextUtils.isEmpty(u_phone)) {
                // Reads the count from the chat conversation keyed by the driver's phone.
                unreadMsg = EMChatManager.getInstance().getConversation(orderDetail.getU_phone())
                        .getUnreadMsgCount();
            }
            // A count of 0 hides the badge; otherwise it shows the number, e.g. 3 becomes "3".
            if (unreadMsg == 0) {
                badge.setVisibility(View.GONE);
            } else {
                badge.setText(unreadMsg + "");
                badge.show();
                badge.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 加载并显示头像
     */
    public void setHeadAvatar(String avatarUrl, ImageView headIv) {
        // An empty or null URL leaves the current image untouched; the male avatar options are
        // used whatever the driver's sex.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.getInstance().displayImage(avatarUrl, headIv, ImageOptions.maleAvatarOptions);
        }
    }

    /**
     * 加载订单详情的回调
     */
    private final ResultCallback orderDetailCallback = new ResultCallback() {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String content) {
            try {
                // A null parse result changes nothing. A ResponseException shows the server's
                // message as a short toast, a SessionInvalidException shows a long toast, and JSON
                // errors are only printed.
                orderDetail = ServerDataParseUtil.getPassengerOrderDetail(content);

                if (orderDetail != null) {
                    // The listener sees the new detail before the views are redrawn.
                    onPassengerOrderDetailChanged.onOrderDetailChanged(orderDetail);
                    setDriverInfo(orderDetail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ResponseException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), e.getErrorMessage(), Toast.LENGTH_SHORT).show();
            } catch (SessionInvalidException e) {
                CommonUtil.showToastLong(e.getErrorMessage());
            }
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // A failed request is only logged, so the views and orderDetail keep their earlier
            // values.
            Logger.d(TAG, content);
        }
    };

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    /**
     * Replaces the shared detail without redrawing; call setDriverInfo to update the views.
     */
    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Affects later intents, toasts and resource reads only; the views and badge stay bound to the
     * constructor's layout.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public OnPassengerOrderDetailChanged getOnPassengerOrderDetailChanged() {
        return onPassengerOrderDetailChanged;
    }

    public void setOnPassengerOrderDetailChanged(
            OnPassengerOrderDetailChanged onPassengerOrderDetailChanged) {
        this.onPassengerOrderDetailChanged = onPassengerOrderDetailChanged;
    }

    /**
     * 当乘客订单详情加载完成后，回调的接口
     *
     */
    public interface OnPassengerOrderDetailChanged {
        /**
         * Receives each non-null detail parsed by a successful load.
         */
        public void onOrderDetailChanged(OrderDetail orderDetail);
    }

}
