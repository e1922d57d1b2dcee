/*
 * Captures List<BetweenCityRouteModel> so Gson can deserialize JSON arrays into lists of route
 * models.
 */
package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.intercity.BetweenCityRouteModel;

import java.util.List;

final class BetweenCityRouteListType extends	TypeToken<List<BetweenCityRouteModel>> {
}
