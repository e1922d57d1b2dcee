/* Part of the stand-in for the app's backend API server (see ApiServer): one area of its state (users, routes, orders,
 * money, messages, ...) with the endpoints that read and change it. Every area shares the server's one lock: the methods
 * that tests call, as an operator or another user would act, lock the server as a request does. */
package com.selvifen.backend;

import com.selvifen.util.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

abstract class Area {
    final ApiServer server;

    Area(ApiServer server) {
        this.server = server;
    }

    /** answers the request if the path is one of this area's, filling data; user is the signed-in user, or null on a
     * public path; returns false when the path is not this area's */
    abstract boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError;

    /** the user of this phone, on another phone, asks the path of this order, with its o_id as his app sends it */
    void askOnOrder(String phone, String path, String oId) throws JSONException, RequestError {
        synchronized (server) {
            Map<String, String> params = new HashMap<String, String>();
            try {
                params.put("o_id", EncryptUtils.encrypt(ApiServer.AES_KEY, oId));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            answer(path, server.accounts.getUser(phone), params, new JSONObject());
        }
    }
}
