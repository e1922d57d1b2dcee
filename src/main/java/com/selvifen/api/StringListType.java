/*
 * Gson type token that captures List<String> for deserializing JSON string arrays.
 */
package com.selvifen.api;

import java.util.List;

final class StringListType extends com.google.gson.reflect.TypeToken<List<String>> {
}
