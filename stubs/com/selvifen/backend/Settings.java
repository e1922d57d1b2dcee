/* Part of the stand-in for the app's backend API server (see ApiServer): each user's order-receiving settings (whether
 * pushes come and with sound, how near a passenger's route and start-off time must be, the quiet hours), with the
 * defaults that the settings screen expects before the first change (model RouteSetting), and the count of the
 * user's driver routes that the screen shows beside them. */
package com.selvifen.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Settings extends Area {
    /** a quiet-hours time as the screens write it: H:mm or HH:mm, up to 24:00 */
    private static final Pattern TIME = Pattern.compile("([01]?[0-9]|2[0-3]):[0-5][0-9]|24:00");
    /** the settings that /user_setting takes, and the values each one may have (null: a time) */
    private static final Object[][] KEYS = {
            {"is_push", new String[] {"0", "1"}}, {"is_push_music", new String[] {"0", "1"}},
            {"route_near_level", new String[] {"1", "2", "3"}}, {"time_near_level", new String[] {"1", "2", "3"}},
            {"no_disturbing_time_start", null}, {"no_disturbing_time_end", null}};

    /** phone -> the user's settings */
    private final Map<String, JSONObject> settings = new HashMap<String, JSONObject>();

    Settings(ApiServer server) {
        super(server);
    }

    /** the user's settings as /user_setting_info answers them */
    public JSONObject getSettings(String phone) throws JSONException {
        synchronized (server) {
            return ApiServer.copy(settingsOf(server.accounts.getUser(phone)));
        }
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if ("/user_setting_info".equals(path)) {
            data.put("user_setting_info", ApiServer.copy(settingsOf(user)));
            data.put("route_size", server.routes.driverRouteCount(user.getString("phone")));
        } else if ("/user_setting".equals(path)) {
            JSONObject changed = ApiServer.copy(settingsOf(user));
            boolean any = false;
            for (Object[] key : KEYS) {
                String name = (String) key[0];
                String value = params.get(name);
                if (value != null) {
                    boolean valid = key[1] == null ? TIME.matcher(value).matches() : ApiServer.contains((String[]) key[1], value);
                    if (!valid) {
                        throw new RequestError(ApiServer.REQUEST_ERROR, "设置不正确：" + name);
                    }
                    changed.put(name, key[1] == null ? value : (Object) Integer.valueOf(value));
                    any = true;
                }
            }
            if (!any) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "没有要保存的设置");
            }
            settings.put(user.getString("phone"), changed);
        } else {
            return false;
        }
        return true;
    }

    private JSONObject settingsOf(JSONObject user) throws JSONException {
        JSONObject setting = settings.get(user.getString("phone"));
        if (setting == null) {
            setting = new JSONObject();
            setting.put("u_id", Integer.parseInt(user.getString("u_id")));
            setting.put("is_push", 1);
            setting.put("is_push_music", 1);
            setting.put("route_near_level", 2);
            setting.put("time_near_level", 2);
            setting.put("no_disturbing_time_start", "0:00");
            setting.put("no_disturbing_time_end", "0:00");
            settings.put(user.getString("phone"), setting);
        }
        return setting;
    }
}
