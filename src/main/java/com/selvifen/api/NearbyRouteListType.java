/*
 * Gson type token that captures List<NearbyRoute> for deserializing nearby-route arrays.
 */
package com.selvifen.api;

import com.selvifen.model.NearbyRoute;

import java.util.List;

final class NearbyRouteListType extends com.google.gson.reflect.TypeToken<List<NearbyRoute>> {
}
