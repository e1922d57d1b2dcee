/* Part of the stand-in for the app's backend API server (see ApiServer): what the operator shows the users, the home
 * screens' banners and the start-up advertisement. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Notices extends Area {
    /** banner type (1 passenger home, 2 owner home) -> the banners shown there */
    private final Map<String, List<JSONObject>> banners = new HashMap<String, List<JSONObject>>();

    Notices(ApiServer server) {
        super(server);
    }

    /** puts a banner up on the home screen of this type (1 passenger, 2 owner) */
    public void addBanner(String type, String title, String imgUrl, String url) throws JSONException {
        synchronized (server) {
            JSONObject banner = new JSONObject();
            banner.put("b_title", title);
            banner.put("img_url", imgUrl);
            banner.put("url", url);
            if (!banners.containsKey(type)) {
                banners.put(type, new ArrayList<JSONObject>());
            }
            banners.get(type).add(banner);
        }
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if ("/banner".equals(path)) {
            JSONArray list = new JSONArray();
            String type = ApiServer.required(params, "type", "缺少参数：type");
            if (banners.containsKey(type)) {
                for (JSONObject banner : banners.get(type)) {
                    list.put(banner);
                }
            }
            data.put("banner_list", list);
        } else if ("/start_up".equals(path)) {
            // no splash advertisement is configured on this server
            data.put("img_url", "");
        } else {
            return false;
        }
        return true;
    }
}
