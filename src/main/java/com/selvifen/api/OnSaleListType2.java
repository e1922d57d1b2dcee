package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.OnSale;

import java.util.List;

final class OnSaleListType2 extends TypeToken<List<OnSale>> {
}
