package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.Coupon;

import java.util.List;

final class CouponListType extends TypeToken<List<Coupon>> {
}
