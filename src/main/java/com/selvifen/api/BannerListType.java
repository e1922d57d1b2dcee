/*
 * Gson type token that captures List<Banner> for deserializing banner arrays.
 */
package com.selvifen.api;

import com.selvifen.model.Banner;

import java.util.List;

final class BannerListType extends com.google.gson.reflect.TypeToken<List<Banner>> {
}
