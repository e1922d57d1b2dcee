/*
 * Gson type token that captures List<Label> for deserializing label arrays.
 */
package com.selvifen.api;

import com.selvifen.model.Label;

import java.util.List;

final class LabelListType extends com.google.gson.reflect.TypeToken<List<Label>> {
}
