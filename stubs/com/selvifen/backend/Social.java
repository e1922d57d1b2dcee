/* Part of the stand-in for the app's backend API server (see ApiServer): what users think of each other and who they
 * know. The evaluations of finished orders (each party once an order; the first evaluation of an order gets a coupon),
 * the impression tags (a list the operator approves proposed tags into) and the tags given, the likes, the friend
 * requests and friendships; the lists and rankings computed from them and from the orders. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Social extends Area {
    /** the roles an evaluation is of (person_type): the evaluated user as passenger or as driver */
    static final String PASSENGER = "1";
    static final String DRIVER = "2";
    /** the yes/no questions of an evaluation of each role, as /order_evaluate_d and /order_evaluate_p send them */
    private static final String[] PASSENGER_QUESTIONS = {"e_is_punctural", "e_is_politely", "e_is_see_again"};
    private static final String[] DRIVER_QUESTIONS = {"e_is_punctural", "e_is_spec_location", "e_is_see_again"};
    /** the evaluation coupon: "恭喜获得5元优惠券"; valid so many days (GUESS: the app names no figure) */
    static final int EVALUATE_COUPON_YUAN = 5;
    static final int EVALUATE_COUPON_DAYS = 30;
    /** the impression tags the server starts with (GUESS: the app names none) */
    private static final String[] FIRST_TAGS = {"准时守约", "热情开朗", "车技好", "车内整洁", "健谈", "安静"};
    /** a proposed tag is at most this long: ApplyImpressionLabelActivity counts "n/10" */
    static final int TAG_MAX_LENGTH = 10;
    /** rows of a list page when the app asks no count (GUESS) */
    static final int PAGE_SIZE = 10;
    /** the fields of a user that another user's page shows (PersonInfo), empty when the user has not set them */
    private static final String[] PROFILE_FIELDS = {"u_id", "u_sex", "u_nickname", "u_age", "u_hometown", "u_profession",
            "u_avatar", "company_logo", "u_car_pic", "u_car_color", "u_car_model", "u_car_num", "u_is_driver_check"};
    /** the lists of a user's page that the profile screens keep on the user (GUESS: under these names) */
    private static final String[] PROFILE_LISTS = {"hobby_list", "dream_list", "place_list", "pic_list"};

    /** every evaluation, newest first: o_id, from and to (phones), role (of to), score, evaluate, the questions, time */
    private final List<JSONObject> evaluations = new ArrayList<JSONObject>();
    /** the o_ids of the orders whose evaluation has given its coupon */
    private final Set<String> couponOrders = new HashSet<String>();
    /** the impression tags {t_id, tag}; their version changes with each tag approved */
    private final List<JSONObject> tags = new ArrayList<JSONObject>();
    private int tagVersion = 1;
    private final List<String> proposedTags = new ArrayList<String>();
    /** the tags given: {from, to, t_id}, each once */
    private final List<JSONObject> givenTags = new ArrayList<JSONObject>();
    /** phone -> the phones the user likes */
    private final Map<String, Set<String>> likes = new HashMap<String, Set<String>>();
    /** the friend requests, newest first: from, to (phones) and is_pass */
    private final List<JSONObject> friendRequests = new ArrayList<JSONObject>();
    /** phone -> the user's friends (phones), newest first */
    private final Map<String, List<String>> friends = new HashMap<String, List<String>>();

    Social(ApiServer server) {
        super(server);
        for (String tag : FIRST_TAGS) {
            addTag(tag);
        }
    }

    /** makes the two users friends, as the server does when one accepts the other's friend request */
    public void makeFriends(String phoneA, String phoneB) {
        synchronized (server) {
            befriend(phoneA, phoneB);
        }
    }

    /** the user, on his own phone, asks the other to be friends, as /user_friend_add does */
    public void askFriend(String phone, String otherPhone) throws JSONException, RequestError {
        synchronized (server) {
            askFriend(phone, server.accounts.getUser(otherPhone));
        }
    }

    /** the user, a party of the finished order, evaluates the other party with this score and text, saying yes to
     * each question, as the evaluation screen does; returns whether it got the order's coupon */
    public boolean evaluateOrder(String phone, String oId, int score, String text) throws JSONException, RequestError {
        synchronized (server) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("evaluate_score", String.valueOf(score));
            params.put("evaluate", text);
            for (String question : PASSENGER_QUESTIONS) {
                params.put(question, "1");
            }
            params.put("e_is_spec_location", "1");
            if (phone.equals(server.orders.order(oId).optString("passenger"))) {
                return evaluate(phone, oId, params, "passenger", "driver", DRIVER);
            }
            return evaluate(phone, oId, params, "driver", "passenger", PASSENGER);
        }
    }

    /** the operator approves a proposed impression tag: it joins the tag list; false when nobody proposed it */
    public boolean approveTag(String tag) {
        synchronized (server) {
            if (!proposedTags.remove(tag)) {
                return false;
            }
            addTag(tag);
            tagVersion++;
            return true;
        }
    }

    /** what the server holds of the user: "evaluations" of them (newest first, both roles, with from, score, evaluate
     * and the questions' 1 or 0), "tags" given to them, "likes" (phones they like), "friends" (phones), "requests" (friend requests to them) */
    public JSONObject getSocial(String phone) throws JSONException {
        synchronized (server) {
            JSONObject social = new JSONObject();
            JSONArray given = new JSONArray();
            for (JSONObject evaluation : evaluations) {
                if (evaluation.getString("to").equals(phone)) {
                    given.put(ApiServer.copy(evaluation));
                }
            }
            social.put("evaluations", given);
            social.put("tags", tagList(phone));
            social.put("likes", new JSONArray(likesOf(phone)));
            social.put("friends", new JSONArray(friendsOf(phone)));
            social.put("requests", requestsTo(phone));
            return social;
        }
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        String phone = user == null ? null : user.getString("phone");
        if ("/order_evaluate_p".equals(path)) {
            data.put("is_get", evaluate(phone, ApiServer.decrypted(params, "o_id"), params, "passenger", "driver", DRIVER));
        } else if ("/order_evaluate_d".equals(path)) {
            data.put("is_get", evaluate(phone, ApiServer.decrypted(params, "o_id"), params, "driver", "passenger", PASSENGER));
        } else if ("/evaluate_statistics".equals(path)) {
            data.put("evaluate_info", figures(subject(params).getString("phone"), new JSONObject()));
        } else if ("/user_evaluate".equals(path)) {
            // person_type, here and in /evaluate_mine, is the role the user was evaluated in: 1 passenger, 2 driver
            data.put("evaluate_list", ApiServer.page(evaluationsOf(subject(params).getString("phone"), params.get("person_type")),
                    ApiServer.number(params, "page", 1), ApiServer.number(params, "count", PAGE_SIZE)));
        } else if ("/evaluate_mine".equals(path)) {
            allEvaluations(phone, params.get("person_type"), data);
        } else if ("/evaluate_other".equals(path)) {
            // person_type is the asker's role: what users of that role said of the other (the driver's order page asks
            // 2 of its passenger)
            allEvaluations(subject(params).getString("phone"), DRIVER.equals(params.get("person_type")) ? PASSENGER : DRIVER, data);
        } else if ("/user_center".equals(path)) {
            userCenter(phone, subject(params), data);
        } else if ("/user_tag".equals(path)) {
            data.put("tagList", String.valueOf(tagVersion).equals(params.get("tag_version")) ? new JSONArray() : new JSONArray(tags));
            data.put("tag_version", String.valueOf(tagVersion));
        } else if ("/user_evaluate_tag".equals(path)) {
            giveTags(phone, subject(params).getString("phone"), ApiServer.required(params, "tag_id", "请选择标签"));
        } else if ("/user_add_tag".equals(path)) {
            proposeTag(ApiServer.required(params, "tag", "标签不能为空").trim());
        } else if ("/user_like".equals(path)) {
            data.put("is_liked", like(phone, server.accounts.userById(ApiServer.decrypted(params, "like_u_id")).getString("phone")));
        } else if ("/user_friend_add".equals(path)) {
            askFriend(phone, server.accounts.userById(ApiServer.decrypted(params, "friend_u_id")));
        } else if ("/user_friends_apply".equals(path)) {
            data.put("friends", requestsTo(phone));
        } else if ("/user_friends_pass".equals(path)) {
            answerRequest(phone, server.accounts.userById(ApiServer.decrypted(params, "friend_u_id")).getString("phone"),
                    "true".equals(params.get("pass")));
        } else if ("/user_friends/v2".equals(path)) {
            JSONArray list = new JSONArray();
            for (String friend : friendsOf(phone)) {
                list.put(friendItem(phone, friend, null));
            }
            data.put("friends", ApiServer.page(list, ApiServer.number(params, "page", 1), PAGE_SIZE));
        } else if ("/sfcAsc".equals(path)) {
            data.put("data", freeRideRank(null));
        } else if ("/mySfcAsc".equals(path)) {
            data.put("data", freeRideRank(phone));
        } else if ("/evaluate_rank".equals(path)) {
            data.put("rank_list", ApiServer.page(says("1".equals(params.get("type")) ? DRIVER : PASSENGER),
                    ApiServer.number(params, "page", 1), PAGE_SIZE));
        } else {
            return false;
        }
        return true;
    }

    /** the user named by the request's u_id */
    private JSONObject subject(Map<String, String> params) throws RequestError {
        return server.accounts.userById(ApiServer.decrypted(params, "u_id"));
    }

    /** the evaluation of a finished order by its party in role (the order's "passenger" or "driver") of the other
     * party, who is evaluated as evaluatedRole; once per party; returns whether it gave the order's coupon */
    private boolean evaluate(String phone, String oId, Map<String, String> params, String role, String otherRole,
                             String evaluatedRole) throws JSONException, RequestError {
        JSONObject order = server.orders.order(oId);
        if (!phone.equals(order.optString(role))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "这不是您的订单");
        }
        if (!Orders.DONE.equals(order.getString("o_status"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "订单完成后才能评价");
        }
        String prefix = "passenger".equals(role) ? "o_p_" : "o_d_";
        if (!"0".equals(order.optString(prefix + "evaluate_score", "0"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "您已经评价过这个订单了");
        }
        String score = ApiServer.required(params, "evaluate_score", "请评分");
        if (!score.matches("[1-5]")) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "评分只能是1到5星");
        }
        String text = params.containsKey("evaluate") ? params.get("evaluate") : "";
        JSONObject evaluation = new JSONObject();
        evaluation.put("o_id", order.optString("o_id"));
        evaluation.put("from", phone);
        evaluation.put("to", order.getString(otherRole));
        evaluation.put("role", evaluatedRole);
        evaluation.put("score", Integer.parseInt(score));
        evaluation.put("evaluate", text);
        for (String question : questions(evaluatedRole)) {
            evaluation.put(question, "1".equals(params.get(question)) ? 1 : 0);
        }
        evaluation.put("time", System.currentTimeMillis());
        evaluations.add(0, evaluation);
        order.put(prefix + "evaluate_score", score);
        order.put(prefix + "evaluate", text);
        if (!couponOrders.add(order.optString("o_id"))) {
            return false;
        }
        server.money.grantCoupon(phone, EVALUATE_COUPON_YUAN, Money.PLAIN_COUPON, "评价", EVALUATE_COUPON_DAYS);
        return true;
    }

    private static String[] questions(String role) {
        return PASSENGER.equals(role) ? PASSENGER_QUESTIONS : DRIVER_QUESTIONS;
    }

    /** the user's evaluation figures as passenger and as driver (EvaludateInfo, PersonInfo): the number of evaluations,
     * the total of their scores (the screens show the total over the number) and how many said yes to each question */
    JSONObject figures(String phone, JSONObject into) throws JSONException {
        for (String role : new String[]{PASSENGER, DRIVER}) {
            String prefix = PASSENGER.equals(role) ? "u_p_evaluate_" : "u_d_evaluate_";
            int count = 0;
            int total = 0;
            int[] yes = new int[3];
            for (JSONObject evaluation : evaluations) {
                if (evaluation.getString("to").equals(phone) && evaluation.getString("role").equals(role)) {
                    count++;
                    total += evaluation.getInt("score");
                    for (int i = 0; i < 3; i++) {
                        yes[i] += evaluation.getInt(questions(role)[i]);
                    }
                }
            }
            into.put(prefix + "sum", count);
            into.put(prefix + "score", total);
            for (int i = 0; i < 3; i++) {
                into.put(prefix + questions(role)[i].substring("e_is_".length()) + "_sum", yes[i]);
            }
        }
        return into;
    }

    /** the evaluations of the user in the role, newest first, each with its writer (Evaluate) */
    private JSONArray evaluationsOf(String phone, String role) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject evaluation : evaluations) {
            if (evaluation.getString("to").equals(phone) && evaluation.getString("role").equals(role)) {
                JSONObject writer = profile(evaluation.getString("from"));
                JSONObject item = new JSONObject();
                for (String field : new String[]{"u_nickname", "u_sex", "u_avatar"}) {
                    item.put(field, writer.getString(field));
                }
                item.put("evaluate", evaluation.getString("evaluate"));
                item.put("score", String.valueOf(evaluation.getInt("score")));
                item.put("evaluate_time", ApiServer.format(new Date(evaluation.getLong("time"))));
                list.put(item);
            }
        }
        return list;
    }

    /** all the evaluations of the user in the role with their total score and number (AllEvaluate) */
    private void allEvaluations(String phone, String role, JSONObject data) throws JSONException {
        JSONArray list = evaluationsOf(phone, role);
        int total = 0;
        for (int i = 0; i < list.length(); i++) {
            total += Integer.parseInt(list.getJSONObject(i).getString("score"));
        }
        JSONObject score = new JSONObject();
        score.put("evaluate_score", String.valueOf(total));
        score.put("evaluate_sum", String.valueOf(list.length()));
        data.put("evaluate_list", list);
        data.put("evaluate_score", score);
    }

    /** the fields of the user that others see, with the trips finished in each role */
    JSONObject profile(String phone) throws JSONException {
        JSONObject user = server.accounts.getUser(phone);
        JSONObject statistics = server.orders.statistics(user, "passenger");
        JSONObject profile = new JSONObject();
        for (String field : PROFILE_FIELDS) {
            profile.put(field, user.optString(field));
        }
        profile.put("u_p_startoff_sum", statistics.getString("u_p_startoff_sum"));
        profile.put("u_d_startoff_sum", statistics.getString("u_d_startoff_sum"));
        return profile;
    }

    /** another user's page (UserCenter) as the asking user sees it */
    private void userCenter(String phone, JSONObject subject, JSONObject data) throws JSONException {
        String other = subject.getString("phone");
        data.put("user_info", figures(other, profile(other)));
        int likedCount = 0;
        for (Set<String> liked : likes.values()) {
            likedCount += liked.contains(other) ? 1 : 0;
        }
        data.put("liked_count", likedCount);
        data.put("is_liked", likesOf(phone).contains(other));
        data.put("is_friend", friendsOf(phone).contains(other));
        data.put("tag_list", tagList(other));
        for (String list : PROFILE_LISTS) {
            data.put(list, subject.has(list) ? subject.getJSONArray(list) : new JSONArray());
        }
        // the user page reads its places as tags (UserCenter's place_list is of Label), the user's own as names
        JSONArray places = new JSONArray();
        for (int i = 0; i < data.getJSONArray("place_list").length(); i++) {
            places.put(new JSONObject().put("tag", data.getJSONArray("place_list").getString(i)));
        }
        data.put("place_list", places);
    }

    private void addTag(String tag) {
        try {
            JSONObject label = new JSONObject();
            label.put("t_id", tags.size() + 1);
            label.put("tag", tag);
            tags.add(label);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject tagOf(String tId) throws JSONException, RequestError {
        for (JSONObject tag : tags) {
            if (String.valueOf(tag.getInt("t_id")).equals(tId)) {
                return tag;
            }
        }
        throw new RequestError(ApiServer.REQUEST_ERROR, "标签不存在");
    }

    /** a proposed tag waits for the operator (approveTag); one already listed or proposed is refused */
    private void proposeTag(String tag) throws JSONException, RequestError {
        if (tag.length() == 0) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "标签不能为空");
        }
        if (tag.length() > TAG_MAX_LENGTH) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "标签最多" + TAG_MAX_LENGTH + "个字");
        }
        for (JSONObject listed : tags) {
            if (listed.getString("tag").equals(tag)) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "这个标签已经有了");
            }
        }
        if (proposedTags.contains(tag)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "这个标签已经申请过了");
        }
        proposedTags.add(tag);
    }

    /** the tags (ids separated by commas) that the user gives another, with whom the user finished an order */
    private void giveTags(String phone, String other, String tagIds) throws JSONException, RequestError {
        if (ordersTogether(phone, other) == 0) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "只能给一起拼过车的人贴标签");
        }
        List<JSONObject> given = new ArrayList<JSONObject>();
        for (String tId : tagIds.split(",")) {
            JSONObject gift = new JSONObject();
            gift.put("from", phone);
            gift.put("to", other);
            gift.put("t_id", tagOf(tId.trim()).getInt("t_id"));
            given.add(gift);
        }
        for (JSONObject gift : given) {
            boolean known = false;
            for (JSONObject old : givenTags) {
                known = known || old.toString().equals(gift.toString());
            }
            if (!known) {
                givenTags.add(gift);
            }
        }
    }

    /** the tags given to the user, each once, the most given first (Label) */
    private JSONArray tagList(String phone) throws JSONException {
        final Map<JSONObject, Integer> counts = new LinkedHashMap<JSONObject, Integer>();
        for (JSONObject gift : givenTags) {
            if (gift.getString("to").equals(phone)) {
                JSONObject tag = tags.get(gift.getInt("t_id") - 1);
                counts.put(tag, counts.containsKey(tag) ? counts.get(tag) + 1 : 1);
            }
        }
        List<JSONObject> sorted = new ArrayList<JSONObject>(counts.keySet());
        Collections.sort(sorted, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return counts.get(b) - counts.get(a);
            }
        });
        return new JSONArray(sorted);
    }

    private Set<String> likesOf(String phone) {
        if (!likes.containsKey(phone)) {
            likes.put(phone, new HashSet<String>());
        }
        return likes.get(phone);
    }

    /** the user likes the other, or no longer does when they did; returns whether they like them now */
    private boolean like(String phone, String other) {
        Set<String> liked = likesOf(phone);
        if (!liked.remove(other)) {
            liked.add(other);
        }
        return liked.contains(other);
    }

    /** whether the two users are friends (a passenger may ask a friend who drives for a one-key carpool) */
    boolean areFriends(String phoneA, String phoneB) {
        return friendsOf(phoneA).contains(phoneB);
    }

    private List<String> friendsOf(String phone) {
        if (!friends.containsKey(phone)) {
            friends.put(phone, new ArrayList<String>());
        }
        return friends.get(phone);
    }

    private void befriend(String phoneA, String phoneB) {
        if (!friendsOf(phoneA).contains(phoneB)) {
            friendsOf(phoneA).add(0, phoneB);
            friendsOf(phoneB).add(0, phoneA);
        }
    }

    /** the user asks the other to be friends; the other gets push 1024, which opens NewCarpoolFriendActivity */
    private void askFriend(String phone, JSONObject other) throws JSONException, RequestError {
        String otherPhone = other.getString("phone");
        if (phone.equals(otherPhone)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "不能添加自己为拼友");
        }
        if (friendsOf(phone).contains(otherPhone)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "你们已经是拼友了");
        }
        if (request(phone, otherPhone) == null) {
            JSONObject request = new JSONObject();
            request.put("from", phone);
            request.put("to", otherPhone);
            request.put("is_pass", false);
            friendRequests.add(0, request);
        }
        server.accounts.push(otherPhone, "1024", null);
    }

    private JSONObject request(String from, String to) throws JSONException {
        for (JSONObject request : friendRequests) {
            if (request.getString("from").equals(from) && request.getString("to").equals(to)) {
                return request;
            }
        }
        return null;
    }

    /** the friend requests to the user, newest first (Friend) */
    private JSONArray requestsTo(String phone) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject request : friendRequests) {
            if (request.getString("to").equals(phone)) {
                list.put(friendItem(phone, request.getString("from"), request.getBoolean("is_pass")));
            }
        }
        return list;
    }

    /** the user accepts the other's request (they become friends) or, refusing, deletes it */
    private void answerRequest(String phone, String other, boolean pass) throws JSONException, RequestError {
        JSONObject request = request(other, phone);
        if (request == null) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "没有这个拼友申请");
        }
        if (pass) {
            request.put("is_pass", true);
            befriend(phone, other);
        } else {
            friendRequests.remove(request);
        }
    }

    /** the other user as a friend list shows them to the user (Friend): u_cishu counts their finished orders together */
    private JSONObject friendItem(String phone, String other, Boolean isPass) throws JSONException {
        JSONObject item = profile(other);
        item.put("u_phone", other);
        item.put("u_cishu", ordersTogether(phone, other));
        if (isPass != null) {
            item.put("is_pass", isPass.booleanValue());
        }
        return item;
    }

    private int ordersTogether(String phone, String other) throws JSONException {
        int count = 0;
        for (JSONObject order : server.orders.finishedOrders()) {
            String passenger = order.optString("passenger");
            String driver = order.optString("driver");
            if ((passenger.equals(phone) && driver.equals(other)) || (passenger.equals(other) && driver.equals(phone))) {
                count++;
            }
        }
        return count;
    }

    /** the drivers of finished free rides with their number and distance, the most rides first, then the longest
     * distance (RankInfo); only the drivers of the passenger's own free rides when one is given */
    private JSONArray freeRideRank(String passenger) throws JSONException {
        final Map<String, int[]> counts = new LinkedHashMap<String, int[]>();
        final Map<String, Double> distances = new HashMap<String, Double>();
        Set<String> met = new HashSet<String>();
        for (JSONObject order : server.orders.finishedOrders()) {
            if ("1".equals(order.optString("is_sfc")) && order.has("driver")) {
                String driver = order.getString("driver");
                if (!counts.containsKey(driver)) {
                    counts.put(driver, new int[1]);
                    distances.put(driver, 0.0);
                }
                counts.get(driver)[0]++;
                distances.put(driver, distances.get(driver) + server.orders.routeOf(order).getDouble("r_distance"));
                if (order.getString("passenger").equals(passenger)) {
                    met.add(driver);
                }
            }
        }
        List<String> drivers = new ArrayList<String>(counts.keySet());
        if (passenger != null) {
            drivers.retainAll(met);
        }
        Collections.sort(drivers, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int byRides = counts.get(b)[0] - counts.get(a)[0];
                return byRides != 0 ? byRides : Double.compare(distances.get(b), distances.get(a));
            }
        });
        JSONArray rank = new JSONArray();
        for (String driver : drivers) {
            JSONObject profile = profile(driver);
            JSONObject item = new JSONObject();
            for (String field : new String[]{"u_nickname", "u_sex", "u_car_model", "u_avatar"}) {
                item.put(field, profile.getString(field));
            }
            item.put("o_driver_uid", profile.getString("u_id"));
            item.put("ct", String.valueOf(counts.get(driver)[0]));
            item.put("total_distance", String.format(Locale.US, "%.2f", distances.get(driver)));
            rank.put(item);
        }
        return rank;
    }

    /** what passengers say of drivers (the evaluations of role DRIVER) or drivers of passengers, those with words,
     * newest first, with both parties (DriverAndPassengerSayInfo) */
    private JSONArray says(String role) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject evaluation : evaluations) {
            if (evaluation.getString("role").equals(role) && evaluation.getString("evaluate").trim().length() > 0) {
                boolean ofDriver = DRIVER.equals(role);
                JSONObject driver = profile(evaluation.getString(ofDriver ? "to" : "from"));
                JSONObject passenger = profile(evaluation.getString(ofDriver ? "from" : "to"));
                JSONObject item = new JSONObject();
                item.put("e_d_u_id", driver.getString("u_id"));
                item.put("e_p_u_id", passenger.getString("u_id"));
                for (String field : new String[]{"avatar", "nickname", "sex"}) {
                    item.put("u_d_" + field, driver.getString("u_" + field));
                    item.put("u_p_" + field, passenger.getString("u_" + field));
                }
                item.put("u_car_model", driver.getString("u_car_model"));
                item.put("u_d_startoff_sum", driver.getString("u_d_startoff_sum"));
                item.put("u_p_startoff_sum", passenger.getString("u_p_startoff_sum"));
                item.put("e_content", evaluation.getString("evaluate"));
                item.put("e_score", String.valueOf(evaluation.getInt("score")));
                item.put("e_create_time", ApiServer.format(new Date(evaluation.getLong("time"))));
                list.put(item);
            }
        }
        return list;
    }
}
