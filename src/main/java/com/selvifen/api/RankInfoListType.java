/*
 * Captures List<RankInfo> so Gson can deserialize JSON arrays into lists of rank entries.
 */
package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.RankInfo;

import java.util.List;

final class RankInfoListType extends TypeToken<List<RankInfo>> {
}
