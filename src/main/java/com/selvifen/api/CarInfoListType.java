/*
 * Gson type token that captures List<CarInfo> for deserializing car arrays.
 */
package com.selvifen.api;

import com.selvifen.model.CarInfo;

import java.util.List;

final class CarInfoListType extends com.google.gson.reflect.TypeToken<List<CarInfo>> {
}
