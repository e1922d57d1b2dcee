/*
 * Gson type token that captures List<Friend>, used for the friends array.
 */
package com.selvifen.api;

import com.selvifen.model.Friend;

import java.util.List;

final class FriendListType extends com.google.gson.reflect.TypeToken<List<Friend>> {
}
