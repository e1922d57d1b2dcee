/*
 * Captures the generic type List<Mark> so Gson can deserialize JSON arrays into mark lists.
 */
package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.Mark;

import java.util.List;

final class MarkListType extends TypeToken<List<Mark>> {
}
