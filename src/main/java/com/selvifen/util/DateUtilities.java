package com.selvifen.util;

import java.util.Date;

/**
 * 两个时间之差
 */
public class DateUtilities {

    public enum TIME_UNIT {
        SECS(1000L), MINS(60 * 1000L);

        private final long millis;

        TIME_UNIT(long millis) {
            this.millis = millis;
        }
    }

    /** later 比 earlier 晚多少（以 unit 计，早于则为负） */
    public static long getDiff(Date earlier, Date later, TIME_UNIT unit) {
        return (later.getTime() - earlier.getTime()) / unit.millis;
    }
}
