/* Part of the stand-in for the app's backend API server (see ApiServer): the named places that the server knows, with
 * their coordinates (Baidu's bd09ll), and /get_location, which answers the places nearest a point (the reverse geocoding
 * that the app reads as ResponseParser.parseResult: city and pois, not in the envelope). */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Places extends Area {
    /** how many places /get_location answers, the nearest first (GUESS: the app names no figure) */
    static final int NEAREST_COUNT = 10;
    /** name, address, poiType, city, latitude, longitude */
    private static final String[][] PLACES = {
            {"望京SOHO", "朝阳区阜通东大街6号", "房地产", "北京市", "40.0032", "116.4870"},
            {"望京花园", "朝阳区广顺北大街", "房地产", "北京市", "40.0003", "116.4778"},
            {"北京中医药大学", "朝阳区北三环东路11号", "教育培训", "北京市", "39.9757", "116.4317"},
            {"国贸大酒店", "朝阳区建国门外大街1号", "酒店", "北京市", "39.9155", "116.4667"},
            {"国贸商城", "朝阳区建国门外大街1号", "购物", "北京市", "39.9147", "116.4680"},
            {"三里屯太古里", "朝阳区三里屯路19号", "购物", "北京市", "39.9414", "116.4615"},
            {"中关村软件园", "海淀区东北旺西路8号", "房地产", "北京市", "40.0518", "116.3050"},
            {"北京大学", "海淀区颐和园路5号", "教育培训", "北京市", "39.9990", "116.3163"},
            {"清华大学", "海淀区双清路30号", "教育培训", "北京市", "40.0061", "116.3331"},
            {"中关村大厦", "海淀区中关村大街27号", "房地产", "北京市", "39.9890", "116.3226"},
            {"西单大悦城", "西城区西单北大街131号", "购物", "北京市", "39.9162", "116.3797"},
            {"北京西站", "丰台区莲花池东路118号", "交通设施", "北京市", "39.9010", "116.3286"},
            {"北京南站", "丰台区永外大街车站路12号", "交通设施", "北京市", "39.8715", "116.3854"},
            {"北京站", "东城区毛家湾胡同甲13号", "交通设施", "北京市", "39.9091", "116.4334"},
            {"天通苑", "昌平区立汤路", "房地产", "北京市", "40.0750", "116.4260"},
            {"回龙观", "昌平区回龙观镇", "房地产", "北京市", "40.0805", "116.3400"},
            {"亦庄经济开发区", "大兴区荣华中路", "房地产", "北京市", "39.7950", "116.5140"},
            {"通州万达广场", "通州区新华西街58号", "美食", "北京市", "39.9090", "116.6622"},
            {"首都机场", "顺义区首都机场路", "交通设施", "北京市", "40.0850", "116.6100"},
            {"天津站", "河北区新纬路1号", "交通设施", "天津市", "39.1423", "117.2169"},
            {"天津大学", "南开区卫津路92号", "教育培训", "天津市", "39.1150", "117.1810"},
            {"天津之眼", "河北区李公祠大街", "美食", "天津市", "39.1605", "117.1972"},
            {"廊坊万达广场", "广阳区新华路", "购物", "廊坊市", "39.5280", "116.7140"},
            {"上海虹桥站", "闵行区申贵路1500号", "交通设施", "上海市", "31.2004", "121.3260"},
            {"陆家嘴", "浦东新区陆家嘴环路", "房地产", "上海市", "31.2453", "121.5066"}};

    Places(ApiServer server) {
        super(server);
    }

    /** the names of the places known in this city */
    List<String> namesIn(String city) {
        List<String> names = new ArrayList<String>();
        for (String[] place : PLACES) {
            if (place[3].equals(city)) {
                names.add(place[0]);
            }
        }
        return names;
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if (!"/get_location".equals(path)) {
            return false;
        }
        double latitude = ApiServer.number(params, "lat");
        double longitude = ApiServer.number(params, "lng");
        List<String[]> places = nearest(latitude, longitude);
        JSONArray pois = new JSONArray();
        for (String[] place : places.subList(0, NEAREST_COUNT)) {
            JSONObject point = new JSONObject();
            point.put("x", Double.parseDouble(place[5]));
            point.put("y", Double.parseDouble(place[4]));
            JSONObject poi = new JSONObject();
            poi.put("name", place[0]);
            poi.put("addr", place[1]);
            poi.put("poiType", place[2]);
            poi.put("point", point);
            pois.put(poi);
        }
        data.put("city", places.get(0)[3]);
        data.put("pois", pois);
        return true;
    }

    private static List<String[]> nearest(final double latitude, final double longitude) {
        List<String[]> places = new ArrayList<String[]>();
        Collections.addAll(places, PLACES);
        Collections.sort(places, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return Double.compare(distanceKm(latitude, longitude, a), distanceKm(latitude, longitude, b));
            }
        });
        return places;
    }

    private static double distanceKm(double latitude, double longitude, String[] place) {
        return ApiServer.distanceKm(latitude, longitude, Double.parseDouble(place[4]), Double.parseDouble(place[5]));
    }
}
