package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.Route;

import java.util.List;

final class RouteListType extends TypeToken<List<Route>> {
}
