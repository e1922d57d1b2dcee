/* Part of the stand-in for the app's backend API server (see ApiServer): the owners' cars, at most two each. A car
 * entered or changed waits for the operator's review (status 1) until the owner is approved (status 2, see
 * Accounts.approveDriver); the default car is the one the owner drives, and the user's u_car_* fields show it. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cars extends Area {
    /** how many cars an owner may have ("申请第二辆常用车") */
    static final int MAX_CARS = 2;
    /** the car fields that /user_car_add and /user_car_change take, and the user's field each one shows */
    private static final String[][] FIELDS = {{"car_color", "u_car_color"}, {"car_model", "u_car_model"},
            {"car_num", "u_car_num"}, {"car_pic", "u_car_pic"}, {"travelcard_pic", "u_travelcard_pic"}};

    /** phone -> the user's cars, in the order they were entered */
    private final Map<String, List<JSONObject>> cars = new HashMap<String, List<JSONObject>>();
    private int lastCarId = 0;

    Cars(ApiServer server) {
        super(server);
    }

    /** the cars of the user of this phone, as /user_car_list answers them */
    public JSONArray getCars(String phone) throws JSONException {
        synchronized (server) {
            JSONArray list = new JSONArray();
            for (JSONObject car : carsOf(phone)) {
                list.put(ApiServer.copy(car));
            }
            return list;
        }
    }

    /** the operator takes down a photo of this user's car (0 the first, 1 the second): car_pic or travelcard_pic */
    public void takeDownPhoto(String phone, int car, String field) throws JSONException {
        synchronized (server) {
            carsOf(phone).get(car).put(field, "");
        }
    }

    /** the operator's review passes every car of this user that waits for it; returns whether one waited */
    boolean approveAll(String phone) throws JSONException {
        boolean waited = false;
        for (JSONObject car : carsOf(phone)) {
            if ("1".equals(car.getString("status"))) {
                car.put("status", "2");
                waited = true;
            }
        }
        return waited;
    }

    /** /user_update/v2 gave the user's car: it becomes the first car, or changes the default one; both wait for review */
    void carFromProfile(JSONObject user) throws JSONException {
        List<JSONObject> list = carsOf(user.getString("phone"));
        JSONObject car = defaultCar(list);
        if (car == null) {
            car = newCar(list);
        }
        for (String[] field : FIELDS) {
            car.put(field[0], user.optString(field[1]));
        }
        car.put("status", "1");
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if ("/user_car_list".equals(path)) {
            data.put("car_list", getCars(user.getString("phone")));
        } else if ("/user_car_add".equals(path)) {
            List<JSONObject> list = carsOf(user.getString("phone"));
            if (list.size() >= MAX_CARS) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "最多只能有" + MAX_CARS + "辆常用车");
            }
            change(newCar(list), user, params);
        } else if ("/user_car_change".equals(path)) {
            change(ownCar(user, params), user, params);
        } else if ("/user_car_default".equals(path)) {
            JSONObject chosen = ownCar(user, params);
            for (JSONObject car : carsOf(user.getString("phone"))) {
                car.put("is_default", car == chosen ? "1" : "0");
            }
            showDefault(user);
        } else if ("/user_car_delete".equals(path)) {
            JSONObject car = ownCar(user, params);
            List<JSONObject> list = carsOf(user.getString("phone"));
            if (list.size() == 1) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "至少要保留一辆车");
            }
            list.remove(car);
            if ("1".equals(car.getString("is_default"))) {
                list.get(0).put("is_default", "1");
            }
            showDefault(user);
        } else {
            return false;
        }
        return true;
    }

    /** sets the car's fields from the request, which must give them all; the car then waits for review */
    private void change(JSONObject car, JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        String plate = ApiServer.required(params, "car_num", "请填写车牌号");
        for (List<JSONObject> list : cars.values()) {
            for (JSONObject other : list) {
                if (other != car && plate.equals(other.optString("car_num"))) {
                    throw new RequestError(ApiServer.REQUEST_ERROR, "车牌号已被登记：" + plate);
                }
            }
        }
        for (String[] field : FIELDS) {
            car.put(field[0], ApiServer.required(params, field[0], "缺少参数：" + field[0]));
        }
        car.put("status", "1");
        car.put("process_msg", "");
        showDefault(user);
    }

    private JSONObject newCar(List<JSONObject> list) throws JSONException {
        lastCarId++;
        JSONObject car = new JSONObject();
        car.put("id", "" + lastCarId);
        car.put("is_default", list.isEmpty() ? "1" : "0");
        list.add(car);
        return car;
    }

    /** the car that the request's car_id names, which must be one of the user's */
    private JSONObject ownCar(JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        String carId = ApiServer.decrypted(params, "car_id");
        for (JSONObject car : carsOf(user.getString("phone"))) {
            if (carId.equals(car.getString("id"))) {
                return car;
            }
        }
        throw new RequestError(ApiServer.REQUEST_ERROR, "车辆不存在");
    }

    /** the user's car fields show the default car */
    private void showDefault(JSONObject user) throws JSONException {
        JSONObject car = defaultCar(carsOf(user.getString("phone")));
        for (String[] field : FIELDS) {
            user.put(field[1], car == null ? "" : car.optString(field[0]));
        }
    }

    private static JSONObject defaultCar(List<JSONObject> list) throws JSONException {
        for (JSONObject car : list) {
            if ("1".equals(car.getString("is_default"))) {
                return car;
            }
        }
        return null;
    }

    private List<JSONObject> carsOf(String phone) {
        if (!cars.containsKey(phone)) {
            cars.put(phone, new ArrayList<JSONObject>());
        }
        return cars.get(phone);
    }
}
