/*
 * Captures List<BetweenCityModel> so Gson can deserialize JSON arrays into lists of that model.
 */
package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.intercity.BetweenCityModel;

import java.util.List;

final class BetweenCityListType extends TypeToken<List<BetweenCityModel>> {
}
