/* Part of the stand-in for the app's backend API server (see ApiServer): the lists of a user's profile, kept in the user
 * (so that /user_statistics/v2 and the profile pages return them): hobbies and dreams chosen from the server's tags, the
 * places the user often goes, chosen from the places the server knows in the user's city, and the life photos, which must
 * be pictures uploaded to this server. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class Profiles extends Area {
    /** the hobby tags that /user_hobby offers: tag_id, tag (GUESS: the app names none) */
    private static final String[][] HOBBIES = {
            {"1", "旅游"}, {"2", "美食"}, {"3", "电影"}, {"4", "音乐"}, {"5", "运动"}, {"6", "读书"}, {"7", "摄影"}, {"8", "游戏"}};
    /** the dream tags that /user_dream offers (GUESS: the app names none) */
    private static final String[][] DREAMS = {
            {"1", "环游世界"}, {"2", "买一套房"}, {"3", "自己创业"}, {"4", "开一家咖啡馆"}, {"5", "跑一次马拉松"}, {"6", "学会开飞机"}};
    /** how many life photos a user may have (PhotoSelectClickListener: "最多只能拥有8张照片") */
    static final int MAX_PICS = 8;

    Profiles(ApiServer server) {
        super(server);
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if ("/user_hobby".equals(path)) {
            data.put("hobby_tag_list", tags(HOBBIES, null));
        } else if ("/update_user_hobby".equals(path)) {
            user.put("hobby_list", tags(HOBBIES, params.get("tag_ids")));
            data.put("success", true);
        } else if ("/user_dream".equals(path)) {
            data.put("dream_tag_list", tags(DREAMS, null));
        } else if ("/update_user_dream".equals(path)) {
            user.put("dream_list", tags(DREAMS, params.get("tag_ids")));
            data.put("success", true);
        } else if ("/get_often_place".equals(path)) {
            StringBuilder names = new StringBuilder();
            for (String name : server.places.namesIn(params.containsKey("city") ? params.get("city") : "北京市")) {
                names.append(names.length() == 0 ? "" : ",").append(name);
            }
            data.put("place_to_choice", names.toString());
        } else if ("/user_place_often_add".equals(path)) {
            JSONArray places = new JSONArray();
            String list = params.get("p_list");
            for (String place : list == null || list.length() == 0 ? new String[0] : list.split(",")) {
                places.put(place);
            }
            user.put("place_list", places);
            data.put("success", true);
        } else if ("/user_life_pics".equals(path)) {
            JSONObject owner = server.accounts.userById(ApiServer.decrypted(params, "u_id"));
            data.put("pic_list", owner.has("pic_list") ? owner.getJSONArray("pic_list") : new JSONArray());
        } else if ("/user_add_life_pics".equals(path)) {
            JSONArray pics = ownPics(user, params);
            String url = ApiServer.required(params, "pics", "缺少参数：pics");
            if (!server.uploads.isUploaded(url)) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "照片还没有上传");
            }
            if (pics.length() >= MAX_PICS) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "最多只能拥有" + MAX_PICS + "张照片");
            }
            pics.put(url);
            data.put("success", true);
        } else if ("/user_delete_life_pics".equals(path)) {
            JSONArray pics = ownPics(user, params);
            String url = ApiServer.required(params, "url", "缺少参数：url");
            for (int i = pics.length() - 1; i >= 0; i--) {
                if (url.equals(pics.getString(i))) {
                    pics.remove(i);
                    data.put("success", true);
                    return true;
                }
            }
            throw new RequestError(ApiServer.REQUEST_ERROR, "照片不存在");
        } else {
            return false;
        }
        return true;
    }

    /** the tags of the catalogue, all of them when ids is null, else those whose ids the comma list names */
    private static JSONArray tags(String[][] catalogue, String ids) throws JSONException, RequestError {
        JSONArray list = new JSONArray();
        String[] wanted = ids == null ? null : ids.length() == 0 ? new String[0] : ids.split(",");
        for (String[] tag : catalogue) {
            if (wanted == null || ApiServer.contains(wanted, tag[0])) {
                list.put(new JSONObject().put("tag_id", tag[0]).put("tag", tag[1]));
            }
        }
        if (wanted != null && list.length() != wanted.length) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "标签不存在：" + ids);
        }
        return list;
    }

    /** the life photos of the signed-in user, who must be the u_id the request names */
    private static JSONArray ownPics(JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        if (!user.getString("u_id").equals(ApiServer.decrypted(params, "u_id"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "只能修改自己的照片");
        }
        if (!user.has("pic_list")) {
            user.put("pic_list", new JSONArray());
        }
        return user.getJSONArray("pic_list");
    }
}
