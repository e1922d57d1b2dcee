package com.selvifen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The start-off labels that the order screens show, and the ID-card check of the insurance form. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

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
}
