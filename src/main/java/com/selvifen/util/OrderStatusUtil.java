/*
 * Turns an order's numeric status code, its order time and the server clock into the text shown at
 * the bottom of the driver and passenger order detail pages. Both methods parse o_order_time with
 * DateUtil and server_time as epoch milliseconds, compare the two, and then switch on the status.
 * Only status 2 uses the time difference. The driver method returns one description string. The
 * passenger method also picks a button label and whether the button is enabled, and packs all
 * three into a PassengerStausModel. Status codes that a switch does not list keep the defaults set
 * before it.
 */
package com.selvifen.util;

import com.selvifen.model.status.PassengerStausModel;

import java.text.ParseException;
import java.util.Date;

/**
 * 作用: 对Status里面的逻辑赋值去取值做处理
 */
public class OrderStatusUtil {

    /**
     * 获取车主订单详情页的状态描述--显示在底部的文字描述
     *
     * @param o_order_time
     * @param orderStatus
     * @return
     */
    public static String getDriverOrderDetailDescriptionWithOrderTimeAndOrderStatus(String o_order_time, int orderStatus, String server_time) throws ParseException {
        String desc = "";
        // Seconds from the server time until the order time, from TimeUtil.getRestTime. It is 0
        // when o_order_time is not exactly 19 characters, which sends status 2 straight to the
        // boarding prompt.
        long l = TimeUtil.getRestTime(o_order_time, server_time);
        Date date = DateUtil.getDate(o_order_time);
        // server_time must be a numeric millisecond string here. This parse has no empty-value
        // fallback like getRestTime has, so an empty value throws NumberFormatException.
        Date dateNow = new Date(Long.parseLong(server_time));
        long diffMin = DateUtilities.getDiff(date, dateNow, DateUtilities.TIME_UNIT.MINS);

        // Unlisted codes, for example 3, return the empty string set above.
        switch (orderStatus) {
            case -100:
                desc = "发布的路线已经超时了";
                break;
            case 1:
                desc = "等待乘客支付";
                break;
            case 2:
                // Two routes give the boarding prompt: no rest time left, or rest time still
                // positive while diffMin is zero or more.
                if (l <= 0) {
                    desc = "上车时间到，提醒乘客点击“确认上车”";
                } else {
                    if (diffMin < 0) {
                        desc = "等待上车";//未出发
                    } else {
                        desc = "上车时间到，提醒乘客点击“确认上车”";//已出发
                    }
                }
                break;
            case -8:
                desc = "支付失败";
                break;
            case -5:
            // -5 and -4 share one message on the driver side; the passenger method below shows a
            // different message for each.
            case -4:
                desc = "乘客已经取消顺风车";
                break;
            case -3:
                desc = "乘客支付超时";
                break;
            case -6:
                desc = "您已取消顺风车";
                break;
            case -11:
                desc = "您已同意乘客取消顺风车";
                break;
            case -9:
                desc = "客服操作取消";
                break;
        }
        return desc;
    }


    /**
     * 乘客订单详情页的状态描述--显示在底部信息栏
     *
     * @param o_order_time
     * @param orderStatus
     * @return
     */
    public static PassengerStausModel getPassengerOrderDetailStatusModel(String o_order_time, int orderStatus, String server_time) throws ParseException {
        String desc = "";
        Date date = DateUtil.getDate(o_order_time);
        Date dateNow = new Date(Long.parseLong(server_time));
        long diffSecond = DateUtilities.getDiff(date, dateNow, DateUtilities.TIME_UNIT.SECS);

        // Defaults for any status not handled below: a disabled button labelled 确认上车 and an empty
        // description.
        String btnName = "确认上车";
        boolean isEnabled = false;
        switch (orderStatus) {
            case 1:
                desc = "有车主来接您啦，请尽快支付！";
                isEnabled = true;
                btnName = "去支付";
                break;
            case 2:
                //支付成功等待上车
                if (diffSecond <= -1800) {
                    desc = "等候车主接您！";
                    isEnabled = false;
                    btnName = "搭车完毕后，请点击确认";
                } else if (diffSecond <= 0) {
                    desc = "离出发快了，请准备";
                    isEnabled = false;
                    btnName = "搭车完毕后，请点击确认";
                } else if (diffSecond <= 1800) {
                    desc = "出发时间到啦！";
                    isEnabled = true;
                    btnName = "确认搭车完成";
                } else {
                    desc = "出发时间2小时后将自动确认上车";
                    isEnabled = true;
                    btnName = "确认搭车完成";
                }
                Logger.d("WaitForGetOnPromtsFragment", "secs " + diffSecond);
                break;
            case -8://支付失败
                desc = "支付失败";
                isEnabled = true;
                btnName = "再约一次";
                break;
            case -3://支付超时
                desc = "支付超时";
                isEnabled = true;
                btnName = "再约一次";
                break;
            case -4://乘客主动取消
                desc = "您取消了支付";
                isEnabled = true;
                btnName = "再约一次";
                break;
            case -5://乘客主动取消已支付拼单
                desc = "您取消了已支付拼单，退款将打到”我的钱包”。";
                isEnabled = true;
                btnName = "再约一次";
                break;
            case -6://车主主动取消
                desc = "车主临时有事，取消了顺风车";
                btnName = "再约一次";
                isEnabled = true;
                break;
        }
        // The model is always built, so unknown codes still return a non-null model carrying the
        // defaults.
        PassengerStausModel model = new PassengerStausModel();
        model.setBtnName(btnName);
        model.setEnabled(isEnabled);
        model.setDescTip(desc);
        return model;
    }
}
