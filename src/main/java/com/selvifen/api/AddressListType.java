/*
 * Captures the generic type List<Address> so Gson can deserialize JSON arrays into address lists.
 */
package com.selvifen.api;

import com.google.gson.reflect.TypeToken;
import com.selvifen.model.Address;

import java.util.List;

final class AddressListType extends TypeToken<List<Address>> {
}
