package com.selvifen.model;

import java.util.Comparator;

/**
 * 按出发时间（yyyy-MM-dd HH:mm:ss，可按字符串比较）排列订单
 */
public class OrderStartOffComparator implements Comparator<OrderP> {

    @Override
    public int compare(OrderP lhs, OrderP rhs) {
        String left = lhs.getR_start_off_time() == null ? "" : lhs.getR_start_off_time();
        String right = rhs.getR_start_off_time() == null ? "" : rhs.getR_start_off_time();
        return left.compareTo(right);
    }
}
