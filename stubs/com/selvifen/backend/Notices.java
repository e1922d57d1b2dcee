/* Part of the stand-in for the app's backend API server (see ApiServer): what the operator shows the users, the home
 * screens' banners, the system messages and the start-up advertisement (whose image the server also serves, as the
 * operator's image host would). */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Notices extends Area {
    /** the path under which the server hands out the start-up advertisement's image */
    static final String AD_IMAGE_PATH = "/ad/";
    /** banner type (1 passenger home, 2 owner home) -> the banners shown there */
    private final Map<String, List<JSONObject>> banners = new HashMap<String, List<JSONObject>>();
    /** the system messages to all users, the newest first; their count is the version the app compares */
    private final List<JSONObject> systemMessages = new ArrayList<JSONObject>();
    /** the image of the start-up advertisement that is up, or null; adCount names each one put up */
    private byte[] adImage;
    private int adCount = 0;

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

    /** the operator sends this system message to all users */
    public void postSystemMessage(String content) throws JSONException {
        synchronized (server) {
            JSONObject message = new JSONObject();
            message.put("content", content);
            message.put("create_time", ApiServer.format(new Date()));
            systemMessages.add(0, message);
        }
    }

    /** the operator puts up this image as the start-up advertisement */
    public void putUpStartUpAd(byte[] image) {
        synchronized (server) {
            adImage = image.clone();
            adCount++;
        }
    }

    /** the operator takes the start-up advertisement down */
    public void takeDownStartUpAd() {
        synchronized (server) {
            adImage = null;
        }
    }

    /** the version of the system messages, which /user_statistics/v2 and /sys_message_list answer */
    String sysMessageVersion() {
        return "" + systemMessages.size();
    }

    /** the image of the advertisement that is up under this path (below AD_IMAGE_PATH), or null */
    byte[] adImage(String name) {
        synchronized (server) {
            return adImage != null && name.equals(adCount + ".png") ? adImage : null;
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
            data.put("img_url", adImage == null ? "" : server.host() + AD_IMAGE_PATH + adCount + ".png");
        } else if ("/sys_message_list".equals(path)) {
            data.put("sysMessageList", ApiServer.page(new JSONArray(systemMessages), (int) ApiServer.number(params, "page"),
                    (int) ApiServer.number(params, "count")));
            data.put("sys_message_version", sysMessageVersion());
        } else {
            return false;
        }
        return true;
    }
}
