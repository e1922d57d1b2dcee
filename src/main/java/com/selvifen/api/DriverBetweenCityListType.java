/*
 * Captures List<DriverBetweenCityModel> so Gson can deserialize JSON arrays into lists of that
 * model.
 */
package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.intercity.DriverBetweenCityModel;

import java.util.List;

final class DriverBetweenCityListType extends TypeToken<List<DriverBetweenCityModel>> {
}
