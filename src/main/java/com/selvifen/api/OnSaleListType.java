/*
 * Gson type token that captures List<OnSale> for deserializing coupon_info arrays.
 */
package com.selvifen.api;

import com.selvifen.model.OnSale;

import java.util.List;

final class OnSaleListType extends com.google.gson.reflect.TypeToken<List<OnSale>> {
}
