package com.selvifen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvifen.model.status.PassengerStausModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The start-off labels and countdowns that the order screens show, the order-status texts, and the ID-card and
 * phone-number checks of the forms.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String START = "2015-06-01 08:00:00";
    private static final long START_MS = TimeUtil.formatDateInMillis(START);

    @Test
    public void startOffLabelNamesTheDayAndTime() {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd");
        String today = server.format(new Date());
        String tomorrow = server.format(new Date(System.currentTimeMillis() + DAY));

        assertTrue(DateUtil.getDateDescription(today + " 08:30:00").matches("今天\\(星期.\\)08:30"));
        assertTrue(DateUtil.getDateDescription(tomorrow + " 18:05:00").matches("明天\\(星期.\\)18:05"));
        assertEquals("2015-03-01 07:15", DateUtil.getDateDescription("2015-03-01 07:15:00"));
        assertEquals("", DateUtil.getDateDescription(""));
    }

    @Test
    public void idCardNeedsBirthDateAndCheckDigit() {
        assertTrue(IdCardUtil.isValidIdCard("11010519491231002X"));
        assertTrue(IdCardUtil.isValidIdCard("11010519491231002x"));
        assertFalse(IdCardUtil.isValidIdCard("110105194912310021"));  // wrong check digit
        assertFalse(IdCardUtil.isValidIdCard("110105194913310028"));  // month 13
        assertFalse(IdCardUtil.isValidIdCard("1101051949123100"));    // too short
        assertFalse(IdCardUtil.isValidIdCard(null));
    }

    @Test
    public void remainingSecondsCountFromServerTime() {
        assertEquals(600, TimeUtil.getRestTime(START, "" + (START_MS - 600 * 1000L)));
        assertEquals(-60, TimeUtil.getRestTime(START, "" + (START_MS + 60 * 1000L)));
        // 15 minutes to pay, counted in milliseconds from the order time
        assertEquals(5 * 60 * 1000L, TimeUtil.getRestTime15(START, "" + (START_MS + 10 * 60 * 1000L)));
    }

    @Test
    public void orderStatusTextsFollowStatusAndStartTime() throws Exception {
        String before = "" + (START_MS - 3600 * 1000L);
        String after = "" + (START_MS + 600 * 1000L);
        assertEquals("等待乘客支付", OrderStatusUtil.getDriverOrderDetailDescriptionWithOrderTimeAndOrderStatus(START, 1, before));
        assertEquals("等待上车", OrderStatusUtil.getDriverOrderDetailDescriptionWithOrderTimeAndOrderStatus(START, 2, before));
        assertEquals("上车时间到，提醒乘客点击“确认上车”",
                OrderStatusUtil.getDriverOrderDetailDescriptionWithOrderTimeAndOrderStatus(START, 2, after));
        PassengerStausModel waiting = OrderStatusUtil.getPassengerOrderDetailStatusModel(START, 2, before);
        assertEquals("等候车主接您！", waiting.getDescTip());
        assertFalse(waiting.isEnabled());
        PassengerStausModel arrived = OrderStatusUtil.getPassengerOrderDetailStatusModel(START, 2, after);
        assertEquals("出发时间到啦！", arrived.getDescTip());
        assertTrue(arrived.isEnabled());
    }

    @Test
    public void phoneNumberIsElevenDigitsFromOne() {
        assertTrue(AppUtils2.isValidPhoneNumber("138-0013-8000"));
        assertFalse(AppUtils2.isValidPhoneNumber("23800138000"));
        assertFalse(AppUtils2.isValidPhoneNumber("1380013800"));
        assertFalse(AppUtils2.isValidPhoneNumber(""));
    }
}
