/* Part of the stand-in for the app's backend API server (see ApiServer): the users' money and what is given to them:
 * each user's balance with its records (income, expense, withdrawal), the withdrawals, the coupons, the redeem codes,
 * the invitations and the once-a-day share coupon. The balance changes only by orders and refunds (credit and debit,
 * for the order area), by withdrawals and by a test's own call as the operator (putMoneyIn): no payment service here
 * marks money in, and no withdrawal is paid out (it stays "处理中", being processed). */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Money extends Area {
    /** the record types, as the money detail screen names them (PaymentDetailAdapter): 1 ride income, 2 carpool expense,
     * 3 withdrawal to Alipay, 4 withdrawal to a deposit card, 5 refund; 6 money the operator put in (GUESS: no screen names it) */
    static final String RIDE_INCOME = "1";
    static final String RIDE_EXPENSE = "2";
    static final String WITHDRAWAL_ALIPAY = "3";
    static final String WITHDRAWAL_CARD = "4";
    static final String REFUND = "5";
    static final String OPERATOR_IN = "6";
    /** typeCn of each record type, by its number */
    private static final String[] TYPE_NAMES = {"", "载客收入", "拼车支出", "提现-支付宝", "提现-储值卡", "退款", "平台充值"};
    /** the record types of each kind that /user_money_detail/v2 lists by "type": 1 income, 2 expense, 3 withdrawal
     * (GUESS: the account detail screen's tabs send only the numbers) */
    private static final String[][] KINDS = {{RIDE_INCOME, REFUND, OPERATOR_IN}, {RIDE_EXPENSE}, {WITHDRAWAL_ALIPAY, WITHDRAWAL_CARD}};
    private static final String DONE = "已完成";
    private static final String PROCESSING = "处理中";
    /** a coupon that takes its whole value off the price (ConfirmPayActivity: types 4 and 92 leave at least 1 yuan to
     * pay; GUESS: no code names the plain type's number) */
    static final String PLAIN_COUPON = "2";
    /** the coupon for sharing the app, once a day (GUESS: the app names no figure) */
    static final int SHARE_COUPON_YUAN = 3;
    static final int SHARE_COUPON_DAYS = 7;
    /** the inviter's coupon for each new user who names them as inviter (GUESS: the app names no figure) */
    static final int INVITE_COUPON_YUAN = 10;
    static final int INVITE_COUPON_DAYS = 30;
    /** what /invite gives the app to share, with the inviter's code (the phone) on the page (GUESS: texts of the stand-in) */
    static final String INVITE_TITLE = "邀请好友一起拼车";
    static final String INVITE_CONTENT = "注册时填写我的邀请码 %s，一起拼车上下班";
    static final String INVITE_IMAGE = "http://www.carpool.example/images/share_logo.png";
    static final String INVITE_URL = "http://www.carpool.example/invite.html?inviteCode=";
    /** rows of a list page when the app asks no count (GUESS) */
    static final int PAGE_SIZE = 10;
    private static final long DAY_MILLIS = 24L * 3600 * 1000;

    /** phone -> the user's account: balance and totals in fen, accounts to withdraw to, records, coupons, invitations */
    private final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();
    /** redeem code -> {c_money, days, redeemed_by} */
    private final Map<String, JSONObject> redeemCodes = new HashMap<String, JSONObject>();
    private int lastCouponId = 0;
    private int lastRedeemCodeId = 0;

    Money(ApiServer server) {
        super(server);
    }

    /** the operator gives the user a coupon of so many yuan, valid so many days (already expired when days < 0); returns its code */
    public String giveCoupon(String phone, int yuan, int days) throws JSONException {
        return giveCoupon(phone, yuan, days, PLAIN_COUPON);
    }

    /** the same, a coupon of this type (4 and 92 leave at least 1 yuan to pay) */
    public String giveCoupon(String phone, int yuan, int days, String type) throws JSONException {
        synchronized (server) {
            return grantCoupon(phone, yuan, type, "平台赠送", days);
        }
    }

    /** the operator makes a redeem code, good once, for a coupon of so many yuan valid so many days from redeeming */
    public String createRedeemCode(int yuan, int days) throws JSONException {
        synchronized (server) {
            String code = String.format(Locale.US, "DH%06d", ++lastRedeemCodeId);
            JSONObject redeemCode = new JSONObject();
            redeemCode.put("c_money", yuan);
            redeemCode.put("days", days);
            redeemCodes.put(code, redeemCode);
            return code;
        }
    }

    /** the operator puts so many yuan into the user's balance (the only way in here besides orders and refunds) */
    public void putMoneyIn(String phone, String yuan) throws JSONException {
        synchronized (server) {
            credit(phone, yuan, OPERATOR_IN);
        }
    }

    /** what the server holds for the user: account_info as /user_account answers it, with "records" (as
     * /user_money_detail/v2), "coupons" (with is_used), "inviter" and "invitees" (phones) */
    public JSONObject getAccount(String phone) throws JSONException {
        synchronized (server) {
            JSONObject account = account(phone);
            JSONObject copy = accountInfo(phone, true);
            copy.put("records", records(phone, null, 1, Integer.MAX_VALUE, true));
            copy.put("coupons", coupons(phone, null, null));
            copy.put("inviter", account.optString("inviter"));
            copy.put("invitees", new JSONArray(account.getJSONArray("invitees").toString()));
            return copy;
        }
    }

    /** gives the user a coupon of so many yuan, of this type and source, valid so many days from now; returns its code */
    String grantCoupon(String phone, int yuan, String type, String source, int days) throws JSONException {
        JSONObject coupon = new JSONObject();
        coupon.put("code", String.format(Locale.US, "YH%06d", ++lastCouponId));
        coupon.put("c_money", "" + yuan);
        coupon.put("c_source", source);
        coupon.put("dead", System.currentTimeMillis() + days * DAY_MILLIS);
        coupon.put("type", type);
        coupon.put("is_used", "0");
        account(phone).getJSONArray("coupons").put(coupon);
        return coupon.getString("code");
    }

    /** the user's coupons that can be used now (not used, not expired), as coupon_info lists them */
    JSONArray usableCoupons(String phone) throws JSONException {
        return coupons(phone, "0", "0");
    }

    /** the user's usable coupon of the largest amount, or null when he has none */
    JSONObject bestCoupon(String phone) throws JSONException {
        JSONObject best = null;
        JSONArray coupons = usableCoupons(phone);
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            if (best == null || coupon.getInt("c_money") > best.getInt("c_money")) {
                best = coupon;
            }
        }
        return best;
    }

    /** the user's coupon of this code, as coupon_info lists it, if it can be used now; refused otherwise */
    JSONObject findCoupon(String phone, String code) throws JSONException, RequestError {
        JSONArray coupons = coupons(phone, null, null);
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            if (coupon.getString("code").equals(code)) {
                if ("1".equals(coupon.getString("is_used"))) {
                    throw new RequestError(ApiServer.REQUEST_ERROR, "优惠券已使用");
                }
                if ("1".equals(coupon.getString("is_dead"))) {
                    throw new RequestError(ApiServer.REQUEST_ERROR, "优惠券已过期");
                }
                return coupon;
            }
        }
        throw new RequestError(ApiServer.REQUEST_ERROR, "优惠券不存在");
    }

    /** marks the user's coupon of this code used; refused as findCoupon refuses */
    void useCoupon(String phone, String code) throws JSONException, RequestError {
        findCoupon(phone, code);
        JSONArray coupons = account(phone).getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.getJSONObject(i).getString("code").equals(code)) {
                coupons.getJSONObject(i).put("is_used", "1");
            }
        }
    }

    /** adds so many yuan to the user's balance, with a record of this type (RIDE_INCOME, REFUND, OPERATOR_IN) */
    void credit(String phone, String yuan, String type) throws JSONException {
        JSONObject account = account(phone);
        long fen = fen(yuan);
        account.put("balance", account.getLong("balance") + fen);
        addRecord(account, type, fen, DONE);
    }

    /** takes so many yuan from the user's balance, with a record of this type; refused when the balance is short */
    void debit(String phone, String yuan, String type) throws JSONException, RequestError {
        JSONObject account = account(phone);
        long fen = fen(yuan);
        if (fen > account.getLong("balance")) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "余额不足");
        }
        account.put("balance", account.getLong("balance") - fen);
        addRecord(account, type, -fen, WITHDRAWAL_ALIPAY.equals(type) || WITHDRAWAL_CARD.equals(type) ? PROCESSING : DONE);
    }

    /** the user's balance in yuan */
    String balance(String phone) throws JSONException {
        return yuan(account(phone).getLong("balance"));
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        String phone = user == null ? null : user.getString("phone");
        if ("/user_account".equals(path)) {
            data.put("account_info", accountInfo(phone, true));
        } else if ("/user_account/v2".equals(path)) {
            data.put("account_info", accountInfo(phone, false));
            data.put("details", records(phone, null, 1, PAGE_SIZE, true));
        } else if ("/user_money_detail".equals(path)) {
            data.put("money_detail", records(phone, null, ApiServer.number(params, "page", 1), ApiServer.number(params, "count", PAGE_SIZE), false));
        } else if ("/user_money_detail/v2".equals(path)) {
            data.put("details", records(phone, kind(params.get("type")), ApiServer.number(params, "page", 1), ApiServer.number(params, "count", PAGE_SIZE), true));
        } else if ("/user_cash".equals(path)) {
            withdraw(phone, params);
        } else if ("/user_coupon_list".equals(path)) {
            data.put("coupon_info", usableCoupons(phone));
        } else if ("/user_coupon_list/v2".equals(path)) {
            // is_used "true": the used ones; "false" with is_dead "true": the expired ones never used
            JSONArray coupons = coupons(phone, "true".equals(params.get("is_used")) ? "1" : "0",
                    params.containsKey("is_dead") ? ("true".equals(params.get("is_dead")) ? "1" : "0") : null);
            data.put("coupon_info", ApiServer.page(coupons, ApiServer.number(params, "page", 1), PAGE_SIZE));
        } else if ("/user_coupon_add".equals(path)) {
            redeem(phone, ApiServer.decrypted(params, "code"));
        } else if ("/user_coupon_share".equals(path)) {
            ApiServer.decrypted(params, "time");
            JSONObject account = account(phone);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            if (today.equals(account.optString("shared_on"))) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "今天已经领取过分享优惠券了，明天再来吧");
            }
            account.put("shared_on", today);
            grantCoupon(phone, SHARE_COUPON_YUAN, PLAIN_COUPON, "分享", SHARE_COUPON_DAYS);
        } else if ("/add_invitor".equals(path)) {
            data.put("invitor", addInviter(phone, ApiServer.required(params, "inviteCode", "请输入邀请码")));
        } else if ("/invite_List".equals(path)) {
            JSONArray invitees = account(phone).getJSONArray("invitees");
            JSONArray list = new JSONArray();
            for (int i = 0; i < invitees.length(); i++) {
                JSONObject invitee = server.accounts.getUser(invitees.getString(i));
                JSONObject item = new JSONObject();
                item.put("u_id", invitee.getString("u_id"));
                item.put("u_nickname", invitee.optString("u_nickname"));
                item.put("u_phone", invitee.getString("phone"));
                // the time the invitee finished a first order: not followed here
                item.put("process_time", "");
                list.put(item);
            }
            data.put("inviteNum", invitees.length() + "次");
            data.put("inviteScore", "" + invitees.length() * INVITE_COUPON_YUAN);
            data.put("inviteList", list);
        } else if ("/invite".equals(path)) {
            JSONObject account = account(phone);
            data.put("share_title", INVITE_TITLE);
            data.put("share_content", String.format(INVITE_CONTENT, phone));
            data.put("share_image", INVITE_IMAGE);
            data.put("share_url", INVITE_URL + phone);
            data.put("isFirst", account.has("invite_asked") ? "0" : "1");
            account.put("invite_asked", true);
        } else {
            return false;
        }
        return true;
    }

    private JSONObject account(String phone) throws JSONException {
        JSONObject account = accounts.get(phone);
        if (account == null) {
            account = new JSONObject();
            account.put("balance", 0L);
            account.put("records", new JSONArray());
            account.put("coupons", new JSONArray());
            account.put("invitees", new JSONArray());
            accounts.put(phone, account);
        }
        return account;
    }

    private static void addRecord(JSONObject account, String type, long fen, String status) throws JSONException {
        JSONObject record = new JSONObject();
        record.put("type", type);
        record.put("fen", fen);
        record.put("time", System.currentTimeMillis());
        record.put("status", status);
        account.getJSONArray("records").put(record);
    }

    /** account_info: the balance and the totals of income, expense, withdrawals done and those being processed; with the
     * accounts last withdrawn to when asked */
    private JSONObject accountInfo(String phone, boolean withAccounts) throws JSONException {
        JSONObject account = account(phone);
        long[] totals = new long[4];
        JSONArray records = account.getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            for (int kind = 0; kind < KINDS.length; kind++) {
                if (ApiServer.contains(KINDS[kind], record.getString("type")) && !PROCESSING.equals(record.getString("status"))) {
                    totals[kind] += Math.abs(record.getLong("fen"));
                }
            }
            if (PROCESSING.equals(record.getString("status"))) {
                totals[3] += Math.abs(record.getLong("fen"));
            }
        }
        JSONObject info = new JSONObject();
        info.put("u_money_balance", yuan(account.getLong("balance")));
        info.put("u_money_total", yuan(totals[0]));
        info.put("u_money_pay", yuan(totals[1]));
        info.put("u_money_cash", yuan(totals[2]));
        info.put("u_money_cashing", yuan(totals[3]));
        if (withAccounts) {
            for (String name : new String[]{"u_alipay_account", "u_real_name", "u_bank_account", "u_bank_name"}) {
                info.put(name, account.optString(name));
            }
        }
        return info;
    }

    /** the record types of the kind that /user_money_detail/v2 asks ("type"), or null for all when it asks none */
    private static String[] kind(String type) throws RequestError {
        if (type == null || type.length() == 0) {
            return null;
        }
        if (!type.matches("[1-" + KINDS.length + "]")) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "参数不正确：type");
        }
        return KINDS[Integer.parseInt(type) - 1];
    }

    /** a page of the user's records of these types (all when null), newest first: as details (v2) or money_detail */
    private JSONArray records(String phone, String[] types, int page, int count, boolean v2) throws JSONException {
        JSONArray records = account(phone).getJSONArray("records");
        JSONArray list = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        for (int i = records.length() - 1; i >= 0; i--) {
            JSONObject record = records.getJSONObject(i);
            String type = record.getString("type");
            if (types == null || ApiServer.contains(types, type)) {
                long fen = record.getLong("fen");
                String time = format.format(new Date(record.getLong("time")));
                JSONObject item = new JSONObject();
                item.put("type", type);
                if (v2) {
                    item.put("balance_var", (fen < 0 ? "-" : "") + yuan(Math.abs(fen)));
                    item.put("typeCn", TYPE_NAMES[Integer.parseInt(type)]);
                    item.put("optime", time);
                    item.put("statusCn", record.getString("status"));
                    item.put("avatar", "");
                } else {
                    item.put("money", yuan(Math.abs(fen)));
                    item.put("time", time);
                }
                list.put(item);
            }
        }
        return ApiServer.page(list, page, count);
    }

    /** the user's coupons as coupon_info lists them, those used or not ("1"/"0") and expired or not (all when null) */
    private JSONArray coupons(String phone, String used, String dead) throws JSONException {
        JSONArray coupons = account(phone).getJSONArray("coupons");
        JSONArray list = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = ApiServer.copy(coupons.getJSONObject(i));
            long deadTime = coupon.getLong("dead");
            coupon.remove("dead");
            coupon.put("c_dead_time", format.format(new Date(deadTime)));
            coupon.put("is_dead", deadTime < System.currentTimeMillis() ? "1" : "0");
            if ((used == null || used.equals(coupon.getString("is_used"))) && (dead == null || dead.equals(coupon.getString("is_dead")))) {
                list.put(coupon);
            }
        }
        return list;
    }

    /** a redeem code, good once, becomes a coupon of the user's */
    private void redeem(String phone, String code) throws JSONException, RequestError {
        JSONObject redeemCode = redeemCodes.get(code);
        if (redeemCode == null) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "兑换码不存在");
        }
        if (redeemCode.has("redeemed_by")) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "兑换码已被使用");
        }
        redeemCode.put("redeemed_by", phone);
        grantCoupon(phone, redeemCode.getInt("c_money"), PLAIN_COUPON, "兑换码", redeemCode.getInt("days"));
    }

    /** /user_cash: type 1 to Alipay (alipay_account, realname), 2 to a deposit card (bank_account, bank_name, realname);
     * at most the balance; the accounts are kept for the next time */
    private void withdraw(String phone, Map<String, String> params) throws JSONException, RequestError {
        String type = params.get("type");
        String[] fields;
        if ("1".equals(type)) {
            fields = new String[]{"alipay_account", "u_alipay_account", "realname", "u_real_name"};
        } else if ("2".equals(type)) {
            fields = new String[]{"bank_account", "u_bank_account", "bank_name", "u_bank_name", "realname", "u_real_name"};
        } else {
            throw new RequestError(ApiServer.REQUEST_ERROR, "提现方式不正确");
        }
        for (int i = 0; i < fields.length; i += 2) {
            ApiServer.required(params, fields[i], "请填写提现账户和真实姓名");
        }
        String money = params.get("money");
        if (money == null || !money.matches("\\d+(\\.\\d{1,2})?") || fen(money) <= 0) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "提现金额不正确");
        }
        if (fen(money) > account(phone).getLong("balance")) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "提现金额超过可提现余额");
        }
        debit(phone, money, "1".equals(type) ? WITHDRAWAL_ALIPAY : WITHDRAWAL_CARD);
        for (int i = 0; i < fields.length; i += 2) {
            account(phone).put(fields[i + 1], params.get(fields[i]));
        }
    }

    /** the user names an inviter by code (the inviter's phone, as InvitePersonTextWatcher takes it): once, not oneself;
     * the inviter gets a coupon; returns the inviter as invitor */
    private JSONObject addInviter(String phone, String code) throws JSONException, RequestError {
        JSONObject account = account(phone);
        if (code.equals(phone)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "不能填写自己的邀请码");
        }
        if (account.has("inviter")) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "您已经填写过邀请人了");
        }
        JSONObject inviter = server.accounts.getUser(code);
        if (inviter == null) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "邀请码不存在");
        }
        account.put("inviter", code);
        account(code).getJSONArray("invitees").put(phone);
        grantCoupon(code, INVITE_COUPON_YUAN, PLAIN_COUPON, "邀请好友", INVITE_COUPON_DAYS);
        JSONObject invitor = new JSONObject();
        invitor.put("u_phone", code);
        for (String name : new String[]{"u_id", "u_nickname", "u_car_model", "u_car_num", "u_is_driver_check"}) {
            invitor.put(name, inviter.optString(name));
        }
        return invitor;
    }

    private static long fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValue();
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }
}
