/*
 * Gson type token that captures List<DriverAndPassengerSayInfo> for deserializing such arrays.
 */
package com.selvifen.api;

import com.selvifen.model.DriverAndPassengerSayInfo;

import java.util.List;

final class DriverPassengerSayListType extends com.google.gson.reflect.TypeToken<List<DriverAndPassengerSayInfo>> {
}
