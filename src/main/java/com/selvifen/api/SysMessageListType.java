/*
 * Captures List<SysMessage> so Gson can deserialize JSON arrays into lists of system messages.
 */
package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.SysMessage;

import java.util.List;

final class SysMessageListType extends TypeToken<List<SysMessage>> {
}
