package com.selvifen.config;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局常量
 */
public class AppConstants {

    /** 头像、拍照等图片的存放目录 */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "selvifen" + File.separator + "images";

    /** 今天（yyyy-MM-dd），只选时刻的地方拿它补全日期 */
    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** 车牌归属地：省份简称 */
    public static final String[] ATTRIBUTION_CITIES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁",
            "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};

    /** 车牌归属地：发牌机关代号 */
    public static final String[] ATTRIBUTION_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /** 年龄段 */
    public static final String[] AGE_ITEMS = {"50后", "60后", "70后", "80后", "85后", "90后", "95后", "00后"};
}
