package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.OrderP;

import java.util.List;

final class OrderPListType extends TypeToken<List<OrderP>> {
}
