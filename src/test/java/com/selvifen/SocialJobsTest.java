package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selvifen.activity.EvaluateMineActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.activity.MyJourneyActivity;
import com.selvifen.activity.NaXieShiActivity;
import com.selvifen.activity.RankActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.driver.pinche.AllEvaluateActivity;
import com.selvifen.driver.pinche.ApplyImpressionLabelActivity;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.driver.pinche.EvaluateDriverOrPassengerActivity;
import com.selvifen.driver.pinche.EvaluateResultInDriverActivity;
import com.selvifen.driver.pinche.ImpressionLabelActivity;
import com.selvifen.friend.CarPoolFriendActivity;
import com.selvifen.friend.NewCarpoolFriendActivity;
import com.selvifen.model.OrderDetail;
import com.selvifen.passenger.pinche.EvaluateResultInPassengerActivity;
import com.selvifen.passenger.pinche.FaildFindCarActivity;
import com.selvifen.passenger.pinche.PassengerActivity;
import com.selvifen.user.activity.UserInfoActivity;

import cn.jpush.android.api.JPushServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The trust and social jobs: evaluations, impression tags, a user's page, likes and friends, rankings and
 * my trips, through the real screens and ApiClient over HTTP to the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    /** the view under root that shows this text */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        assertTrue(text + " in " + Screens.visibleTexts(activity), view != null);
        view.performClick();
    }

    /** runs the screens until the server holds something in the user's list of this name (getSocial); returns it */
    private JSONArray awaitHeld(String phone, String name) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (server.social.getSocial(phone).getJSONArray(name).length() == 0 && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        return server.social.getSocial(phone).getJSONArray(name);
    }

    /** a user of this nickname, with a car when a driver, who has logged in once */
    private JSONObject user(String phone, String nickname, boolean driver) throws Exception {
        if (server.accounts.getUser(phone) == null) {
            Screens.logIn(phone, driver ? "owner" : "passenger");
        }
        synchronized (server) {
            JSONObject user = server.accounts.getUser(phone);
            user.put("u_nickname", nickname);
            user.put("u_sex", "1");
            if (driver) {
                user.put("u_car_model", "大众朗逸");
                user.put("u_car_num", "京A12345");
                user.put("u_car_color", "白色");
                user.put("u_is_driver_check", "2");
            }
            return user;
        }
    }

    /** a finished order of the passenger with the driver */
    private String trip(String passenger, String driver) throws Exception {
        return server.orders.addOrder(passenger, driver, "望京", "国贸", "2026-12-01 08:00:00", "20", 12.5, "3");
    }

    /** the intent that the order page of the evaluating party builds for its evaluate button: the driver's
     * DriverProgressStatusFragment (target 1, the passenger) or the passenger's PincheSuccessPromtsFragment (target 2) */
    private Intent evaluateIntent(String oId, String otherPhone, int target) {
        OrderDetail detail = new OrderDetail();
        detail.setU_id(server.accounts.getUser(otherPhone).optString("u_id"));
        detail.setO_id(Integer.parseInt(oId));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateDriverOrPassengerActivity.class);
        intent.putExtra("o_id", oId);
        intent.putExtra("r_id", oId);
        intent.putExtra("order_detail", detail);
        intent.putExtra("from", target == 1 ? "EvaluateBothInDriverActiivity" : "PassengerPincheSuccessActivity");
        intent.putExtra("evaluate_target", target);
        return intent;
    }

    /** on the evaluation screen: the stars, the words, then the title bar's 确定 */
    private static void evaluate(Activity evaluate, int stars, String words) {
        ((ViewGroup) evaluate.findViewById(R.id.rating_bar)).getChildAt(stars - 1).performClick();
        ((TextView) evaluate.findViewById(R.id.edit_evaluate_comment)).setText(words);
        ShadowToast.reset();
        evaluate.findViewById(R.id.right_layout).performClick();
    }

    @Test
    public void aFinishedTripIsEvaluatedBothWaysOnceEachAndItsFirstEvaluationGetsTheCoupon() throws Exception {
        String passenger = "13918000001";
        String driver = "13918000002";
        user(driver, "李", true);
        user(passenger, "刘", false);
        String oId = trip(passenger, driver);

        // the passenger rates the driver from the success card of the order page
        Activity order = orderPage(passenger, false, "望京");
        Screens.awaitTexts(order, "评价车主");
        order.findViewById(R.id.tv_passenger_evaluate).performClick();
        Activity evaluate = Screens.launch(Screens.awaitStarted(EvaluateDriverOrPassengerActivity.class));
        assertTrue(Screens.visibleTexts(evaluate).containsAll(Arrays.asList("您评价车主", "是否守时", "是否想再约", "指定地点接送")));
        ((RadioButton) evaluate.findViewById(R.id.button_no_rebook)).setChecked(true);
        evaluate(evaluate, 4, "车很干净，准时出发");
        assertEquals("人无完人嘛，要是能再多一颗星就更好了～",
                ((TextView) evaluate.findViewById(R.id.text_score_hint)).getText().toString());
        Activity labels = Screens.launch(Screens.awaitStarted(ImpressionLabelActivity.class));
        DialogFragment coupon = (DialogFragment) ((FragmentActivity) evaluate).getSupportFragmentManager().findFragmentByTag("infoDialog");
        assertTrue(coupon.getArguments().getStringArrayList("messages").contains("恭喜获得5元优惠券"));
        JSONObject given = server.social.getSocial(driver).getJSONArray("evaluations").getJSONObject(0);
        assertEquals(4, given.getInt("score"));
        assertEquals(0, given.getInt("e_is_spec_location"));
        JSONArray coupons = server.money.getAccount(passenger).getJSONArray("coupons");
        assertEquals("评价", coupons.getJSONObject(0).getString("c_source"));
        assertEquals("5", coupons.getJSONObject(0).getString("c_money"));

        // then a tag for the driver
        Screens.awaitTexts(labels, "车技好");
        click(labels, "车技好");
        ShadowToast.reset();
        labels.findViewById(R.id.button_impression_confirm).performClick();
        Screens.awaitToast("感谢亲的打赏");
        assertEquals("车技好", server.social.getSocial(driver).getJSONArray("tags").getJSONObject(0).getString("tag"));

        // the driver rates the passenger from his order page: no second coupon for the order
        order = orderPage(driver, true, "望京");
        Screens.awaitTexts(order, "评价乘客");
        order.findViewById(R.id.tv_evaluate_driver).performClick();
        evaluate = Screens.launch(Screens.awaitStarted(EvaluateDriverOrPassengerActivity.class));
        assertTrue(Screens.visibleTexts(evaluate).containsAll(Arrays.asList("您评价乘客", "是否礼貌")));
        evaluate(evaluate, 5, "很有礼貌的乘客");
        Screens.awaitToast("评价成功");
        Screens.launch(Screens.awaitStarted(ImpressionLabelActivity.class));
        assertEquals(5, server.social.getSocial(passenger).getJSONArray("evaluations").getJSONObject(0).getInt("score"));
        assertEquals(0, server.money.getAccount(driver).getJSONArray("coupons").length());

        // the driver's order page, opened again, shows the passenger's evaluation, then all of the driver's as driver
        order = Screens.launch(order.getIntent());
        Screens.awaitTexts(order, "乘客已评", "您已评价");
        order.findViewById(R.id.tv_evaluate_passenger).performClick();
        Activity resultPage = Screens.launch(Screens.awaitStarted(EvaluateResultInDriverActivity.class));
        assertTrue(Screens.visibleTexts(resultPage).containsAll(Arrays.asList("乘客评价您", "车很干净，准时出发", "4")));
        resultPage.findViewById(R.id.right_layout).performClick();
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(AllEvaluateActivity.class)), "车很干净，准时出发");

        // evaluating twice is refused
        evaluate = Screens.launch(evaluateIntent(oId, passenger, 1));
        evaluate(evaluate, 3, "再评一次");
        Screens.awaitToast("您已经评价过这个订单了");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, server.social.getSocial(passenger).getJSONArray("evaluations").length());
    }

    @Test
    public void myEvaluationsShowTheirAverageAndWordsInEachRole() throws Exception {
        String me = "13918000003";
        String driver = "13918000004";
        String passenger = "13918000005";
        user(driver, "王", true);
        user(passenger, "赵", false);
        user(me, "钱", true);
        server.social.evaluateOrder(driver, trip(me, driver), 5, "准时到达");
        server.social.evaluateOrder(driver, trip(me, driver), 3, "迟到了几分钟");
        server.social.evaluateOrder(passenger, trip(passenger, me), 4, "开车很稳");
        server.social.evaluateOrder(passenger, trip(passenger, me), 4, "很守时");

        MainActivity main = Screens.startLoggedIn(me, "passenger");
        main.findViewById(R.id.menu_avatar_layout).performClick();
        main.findViewById(R.id.evaluate_management).performClick();
        Activity mine = Screens.launch(Screens.awaitStarted(EvaluateMineActivity.class));
        // drivers' evaluations of me: 2, average (5 + 3) / 2, the newest first; each list shows all its rows
        assertTrue(Screens.awaitTexts(mine, "(2次)", "迟到了几分钟", "准时到达").containsAll(Arrays.asList("4分", "王先生")));
        ((RadioButton) mine.findViewById(R.id.rb_1)).setChecked(true);
        assertTrue(Screens.awaitTexts(mine, "很守时", "开车很稳").containsAll(Arrays.asList("4分", "100%")));

        // the success card of my latest trip shows the driver's evaluation, then all my evaluations as passenger
        Activity order = orderPage(me, false, "望京");
        Screens.awaitTexts(order, "车主已评");
        order.findViewById(R.id.tv_driver_evaluate).performClick();
        Activity resultPage = Screens.launch(Screens.awaitStarted(EvaluateResultInPassengerActivity.class));
        assertTrue(Screens.visibleTexts(resultPage).containsAll(Arrays.asList("车主评价您", "迟到了几分钟", "3")));
        resultPage.findViewById(R.id.right_layout).performClick();
        Activity all = Screens.launch(Screens.awaitStarted(AllEvaluateActivity.class));
        assertTrue(Screens.awaitTexts(all, "准时到达").containsAll(Arrays.asList("迟到了几分钟", "4")));

        // the driver's order page: its passenger's rating shows all that drivers said of him
        order = orderPage(driver, true, "望京");
        Screens.awaitTexts(order, "行程详情");
        View rating = order.findViewById(R.id.view_evaluate_all);
        assertTrue(rating.isShown() && rating.getWidth() > 0 && rating.getHeight() > 0);
        rating.performClick();
        List<String> said = Screens.awaitTexts(Screens.launch(Screens.awaitStarted(AllEvaluateActivity.class)), "准时到达");
        assertFalse(said.contains("开车很稳"));
    }

    @Test
    public void myEvaluationsEmptyAtFirstShowTheNextPageThatCameSince() throws Exception {
        String me = "13918000026";
        String passenger = "13918000027";
        user(passenger, "卫", false);
        user(me, "蒋", true);
        MainActivity main = Screens.startLoggedIn(me, "passenger");
        main.findViewById(R.id.menu_avatar_layout).performClick();
        main.findViewById(R.id.evaluate_management).performClick();
        Activity mine = Screens.launch(Screens.awaitStarted(EvaluateMineActivity.class));
        ((RadioButton) mine.findViewById(R.id.rb_1)).setChecked(true);
        PullToRefreshScrollView passengers = (PullToRefreshScrollView) ((ViewGroup) ((FragmentActivity) mine).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView()).getChildAt(0);
        Screens.idle(500);
        // eleven evaluations since: the pull from the end brings the second page, the oldest
        for (int i = 0; i < 11; i++) {
            server.social.evaluateOrder(passenger, trip(passenger, me), 4, i == 0 ? "第一次" : "又一次");
        }
        Screens.pullUp(passengers);
        Screens.awaitTexts(mine, "第一次");
    }

    /** the user's carpool friends, from "no driver found" (PassengerFindCarActivity's last case) and its 一键拼车 */
    private Activity carpoolFriends(String phone, String from) throws Exception {
        Screens.startLoggedIn(phone, from);
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), FaildFindCarActivity.class);
        failed.putExtra("findcar_reason", "未找到符合条件的司机");
        Activity retry = Screens.launch(failed);
        click(retry, "一键拼车");
        return Screens.launch(Screens.awaitStarted(CarPoolFriendActivity.class));
    }

    @Test
    public void aRankedDriverIsLikedAndAskedToBeAFriendWhoAcceptsAndBothListEachOther() throws Exception {
        String me = "13918000006";
        String driver = "13918000007";
        user(driver, "孙", true);
        user(me, "周", false);
        String oId = trip(me, driver);
        server.orders.markFreeRide(oId);
        server.social.evaluateOrder(me, oId, 5, "孙师傅人很好");

        MainActivity main = Screens.startLoggedIn(me, "passenger");
        main.findViewById(R.id.rankButton).performClick();
        Activity rank = Screens.launch(Screens.awaitStarted(RankActivity.class));
        View total = page(rank, R.id.vp_rechargemain, 0, "孙先生");
        ListView ranked = ((PullToRefreshListView) total.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        row(ranked, "孙先生").findViewById(R.id.rank_driver_icon).performClick();
        Activity info = Screens.launch(Screens.awaitStarted(UserInfoActivity.class));
        Screens.awaitTexts(info, "孙师傅人很好", "孙先生", "（共搭1人）", "5", "100%");
        // without photos the evaluations keep their whole height
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, info.findViewById(R.id.userInfoEvaluateSection).getLayoutParams().height);
        // its tabs: TA的车 shows the car instead of the evaluations, TA的评价 these again
        click(info, "TA的车");
        assertTrue(Screens.visibleTexts(info).containsAll(Arrays.asList("大众朗逸", "白色")));
        assertFalse(Screens.visibleTexts(info).contains("孙师傅人很好"));
        // the user center, with the driver's photos, answered after the tab was switched: the evaluations stay hidden
        server.accounts.getUser(driver).put("pic_list", new JSONArray().put(System.getProperty("selvifen.upload.host") + "/a.jpg"));
        ((UserInfoActivity) info).loadData();
        for (int i = 0; i < 100 && Screens.visibleTexts(info).contains("TA还没有上传生活照"); i++) {
            Screens.idle(50);
        }
        assertFalse(Screens.visibleTexts(info).contains("孙师傅人很好"));
        click(info, "TA的评价");
        assertFalse(Screens.awaitTexts(info, "孙师傅人很好").contains("大众朗逸"));
        info.findViewById(R.id.userInfoLikeBtn).performClick();
        assertEquals(driver, awaitHeld(me, "likes").getString(0));
        Screens.awaitTexts(info, "1");
        info.findViewById(R.id.userInfoFriendBtn).performClick();
        assertEquals(me, awaitHeld(driver, "requests").getJSONObject(0).getString("u_phone"));
        assertTrue(server.accounts.pushTypesTo(driver).contains("1024"));

        // the driver's phone: I ask again (still one request), the driver opens push 1024 and agrees
        Activity requests = pushedRequest(me, driver);
        assertEquals(1, server.social.getSocial(driver).getJSONArray("requests").length());
        Screens.awaitTexts(requests, "周先生");
        requests.findViewById(R.id.action).performClick();
        Screens.awaitTexts(requests, "已同意");
        assertEquals(me, server.social.getSocial(driver).getJSONArray("friends").getString(0));

        assertTrue(Screens.awaitTexts(carpoolFriends(me, "passenger"), "孙").contains("一起拼车1次"));
        Screens.awaitTexts(carpoolFriends(driver, "owner"), "周");
    }

    /** the other user's phone, logged in with its push alias, when the user asks him to be friends: the request's push
     * opened (JPushReceiver starts the screen of friend requests) */
    private Activity pushedRequest(String phone, String other) throws Exception {
        Screens.startLoggedIn(other, "owner");
        PassengerRequestJobsTest.awaitPushAlias(other);
        server.social.askFriend(phone, other);
        assertTrue(JPushServer.openNotification(PassengerRequestJobsTest.notificationOf("1024")));
        return Screens.launch(Screens.awaitStarted(NewCarpoolFriendActivity.class));
    }

    /** so many finished free rides of the passenger with the driver, each of this distance */
    private void freeRides(String passenger, String driver, int rides, double km) throws Exception {
        for (int i = 0; i < rides; i++) {
            server.orders.markFreeRide(server.orders.addOrder(passenger, driver, "回龙观", "西二旗", "2026-12-01 08:00:00",
                    "0", km, "3"));
        }
    }

    @Test
    public void theRankingsCountFreeRidesAndTheStoriesShowWhatEachSideSaid() throws Exception {
        String me = "13918000008";
        String most = "13918000009";
        String shorter = "13918000010";
        String fewer = "13918000011";
        user(most, "吴", true);
        user(shorter, "郑", true);
        user(fewer, "冯", true);
        user(me, "陈", false);
        freeRides(me, fewer, 3, 30);
        freeRides("13918000012", most, 4, 20);
        freeRides("13918000012", shorter, 4, 10);
        server.orders.addOrder(me, fewer, "回龙观", "西二旗", "2026-12-01 08:00:00", "25", 30, "3");
        String oId = trip(me, fewer);
        server.social.evaluateOrder(me, oId, 5, "冯师傅开车很稳");
        server.social.evaluateOrder(fewer, oId, 4, "陈先生很守时");

        MainActivity main = Screens.startLoggedIn(me, "passenger");
        main.findViewById(R.id.rankButton).performClick();
        Activity rank = Screens.launch(Screens.awaitStarted(RankActivity.class));
        List<String> total = Screens.visibleTexts(page(rank, R.id.vp_rechargemain, 0, "吴先生"));
        assertTrue(total.indexOf("吴先生") < total.indexOf("郑先生") && total.indexOf("郑先生") < total.indexOf("冯先生"));
        assertEquals("4次", total.get(total.indexOf("吴先生") + 2));
        // the drivers I met: only those of my own free rides
        assertEquals(Arrays.asList("1", "冯先生", "大众朗逸", "3次", "90.0公里"), Screens.visibleTexts(page(rank, R.id.vp_rechargemain, 1, "冯先生")));

        main.findViewById(R.id.tv_booking_main).performClick();
        Activity stories = Screens.launch(Screens.awaitStarted(NaXieShiActivity.class));
        assertTrue(Screens.awaitTexts(stories, "冯师傅开车很稳").containsAll(Arrays.asList("陈先生", "冯先生", "拼车5次")));
        ((ViewPager) stories.findViewById(R.id.vp_main)).setCurrentItem(1);
        Screens.awaitTexts(stories, "陈先生很守时");
        // 分享: the share dialog with its platforms
        stories.findViewById(R.id.right_layout).performClick();
        assertEquals("微信好友", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
    }

    /** the row of the list that shows this text */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " in " + Screens.visibleTexts(list));
    }

    /** clicks the row of the list on the page that shows this text; returns the screen it starts */
    private static Intent clickRow(View page, String text) throws InterruptedException {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.listView)).getRefreshableView();
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        return Screens.awaitStartedActivity(10000);
    }

    /** picks finished (0) or cancelled (1) trips in the popup of 筛选 */
    private static void pickTrips(Activity journeys, int choice) {
        journeys.findViewById(R.id.iv_select_order_in_tab).performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioButton) panel.findViewById(choice == 0 ? R.id.tv_status_journey0 : R.id.tv_status_journey1)).setChecked(true);
    }

    /** the user's order page of the trip from this place, as my trips opens it from the user's trips of that role */
    private static Activity orderPage(String phone, boolean asDriver, String from) throws Exception {
        MainActivity main = Screens.startLoggedIn(phone, asDriver ? "owner" : "passenger");
        main.findViewById(R.id.menu_avatar_layout).performClick();
        main.findViewById(R.id.journey_management).performClick();
        Activity journeys = Screens.launch(Screens.awaitStarted(MyJourneyActivity.class));
        ((RadioButton) journeys.findViewById(asDriver ? R.id.radio_button0 : R.id.radio_button1)).setChecked(true);
        View page = page(journeys, R.id.fragment_pager, asDriver ? 0 : 1, from);
        return Screens.launch(clickRow(page, from));
    }

    /** the page of the pager at this position, by the tag that FragmentPagerAdapter gives it (the pager's children stand
     * in the order they were made), once it shows the text */
    private static View page(Activity screen, int pager, int position, String text) throws InterruptedException {
        View page = ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + position).getView();
        for (long deadline = System.currentTimeMillis() + 10000; !Screens.visibleTexts(page).contains(text)
                && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
        }
        return page;
    }

    @Test
    public void myTripsListEachRolesFinishedOrCancelledOrdersWhichOpenTheirOrderPages() throws Exception {
        String me = "13918000013";
        String passenger = "13918000014";
        String driver = "13918000015";
        user(passenger, "何", false);
        user(driver, "吕", true);
        user(me, "施", true);
        String driven = server.orders.addOrder(passenger, me, "上地", "中关村", "2026-12-01 08:00:00", "15", 6, "3");
        server.orders.addOrder(passenger, me, "天通苑", "中关村", "2026-12-02 08:00:00", "25", 15, "-1");
        String ridden = server.orders.addOrder(me, driver, "亦庄", "国贸", "2026-12-03 08:00:00", "30", 20, "3");

        // the owner home's 历史订单
        Screens.startLoggedIn(me, "owner").findViewById(R.id.ownerHistory).performClick();
        Activity journeys = Screens.launch(Screens.awaitStarted(MyJourneyActivity.class));
        ViewPager pages = (ViewPager) journeys.findViewById(R.id.fragment_pager);
        assertTrue(Screens.awaitTexts(journeys, "上地").contains("待评价"));
        assertFalse(Screens.visibleTexts(pages.getChildAt(0)).contains("天通苑"));
        Intent order = clickRow(pages.getChildAt(0), "上地");
        assertEquals(DriverProgressStatusActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(driven, order.getStringExtra("o_id"));
        // the driver's order page of a finished trip: the evaluations both ways, the impression tags in the title
        Screens.awaitTexts(Screens.launch(order), "乘客评价", "评价乘客", "印象标签", "上地");

        pickTrips(journeys, 1);
        assertTrue(Screens.awaitTexts(journeys, "天通苑").contains("已取消"));
        assertFalse(Screens.visibleTexts(pages.getChildAt(0)).contains("上地"));

        pickTrips(journeys, 0);
        ((RadioButton) journeys.findViewById(R.id.radio_button1)).setChecked(true);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(Screens.awaitTexts(journeys, "亦庄").contains("大众朗逸 京***45 白色"));
        order = clickRow(pages.getChildAt(1), "亦庄");
        assertEquals(PassengerActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(ridden, order.getStringExtra("o_id"));
        Screens.launch(order);
    }

    @Test
    public void myTripsOfTenOrMoreEndTheirRefreshWhenPulledFromTheirEnd() throws Exception {
        String me = "13918000024";
        String driver = "13918000025";
        user(me, "冯", false);
        user(driver, "韩", true);
        for (int day = 10; day < 20; day++) {
            server.orders.addOrder(me, driver, "亦庄", "国贸", "2026-11-" + day + " 08:00:00", "30", 20, "3");
        }
        MainActivity main = Screens.startLoggedIn(me, "passenger");
        main.findViewById(R.id.menu_avatar_layout).performClick();
        main.findViewById(R.id.journey_management).performClick();
        Activity journeys = Screens.launch(Screens.awaitStarted(MyJourneyActivity.class));
        ((RadioButton) journeys.findViewById(R.id.radio_button1)).setChecked(true);
        PullToRefreshListView list = (PullToRefreshListView) page(journeys, R.id.fragment_pager, 1, "亦庄").findViewById(R.id.listView);
        Screens.pullUp(list);
        assertFalse(list.isRefreshing());
    }

    /** the user page of this user as the passenger's order page opens it for its driver (person_type 2) */
    private Intent userPage(String phone, String personType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("u_id", server.accounts.getUser(phone).optString("u_id"));
        intent.putExtra("person_type", personType);
        return intent;
    }

    /** the tag page that an evaluation opens for the other party (EvaluateSubmitCallback's intent) */
    private Intent tagPage(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImpressionLabelActivity.class);
        intent.putExtra("u_id", server.accounts.getUser(phone).optString("u_id"));
        return intent;
    }

    private static void giveTags(Activity labels, String message, String... tags) throws InterruptedException {
        Screens.awaitTexts(labels, tags[0]);
        for (String tag : tags) {
            click(labels, tag);
        }
        ShadowToast.reset();
        labels.findViewById(R.id.button_impression_confirm).performClick();
        Screens.awaitToast(message);
    }

    private static void proposeTag(Activity labels, String tag, String message) throws Exception {
        labels.findViewById(R.id.text_add_impression_label).performClick();
        Activity apply = Screens.launch(Screens.awaitStarted(ApplyImpressionLabelActivity.class));
        ((TextView) apply.findViewById(R.id.apply_impression_label_input_edit)).setText(tag);
        assertTrue(Screens.visibleTexts(apply).contains(tag.length() + "/10"));
        ShadowToast.reset();
        apply.findViewById(R.id.right_layout).performClick();
        Screens.awaitToast(message);
    }

    @Test
    public void tagsGoOnlyToATravelCompanionShowOnTheirPageAndANewTagWaitsForTheOperator() throws Exception {
        String me = "13918000016";
        String driver = "13918000017";
        user(driver, "韩", true);
        user(me, "朱", false);
        trip(me, driver);
        Screens.startLoggedIn(me, "passenger");

        Activity labels = Screens.launch(tagPage(driver));
        giveTags(labels, "感谢亲的打赏", "安静", "健谈");
        assertEquals(2, server.social.getSocial(driver).getJSONArray("tags").length());
        // the stand-in answers before Robolectric's first frame, so the tag row is filled while it has no width yet
        // (on a phone the frame comes first): the page loads again once laid out
        UserInfoActivity page = (UserInfoActivity) Screens.launch(userPage(driver, "2"));
        Screens.awaitTexts(page, "韩先生");
        page.loadData();
        assertTrue(Screens.awaitTexts(page, "安静").contains("健谈"));

        proposeTag(labels, "爱听相声", "印象标签申请成功");
        assertTrue(server.social.approveTag("爱听相声"));
        Screens.awaitTexts(Screens.launch(tagPage(driver)), "爱听相声");
    }

    @Test
    public void onlyAPartyOfAFinishedOrderEvaluatesAndOnlyWithStars() throws Exception {
        String me = "13918000019";
        String driver = "13918000020";
        String other = "13918000021";
        user(driver, "秦", true);
        user(other, "许", false);
        Screens.startLoggedIn(me, "passenger");
        String toBoard = server.orders.addOrder(me, driver, "望京", "国贸", "2026-12-01 08:00:00", "20", 12.5, "2");
        String notMine = trip(other, driver);
        String finished = trip(me, driver);

        String[][] refused = {{toBoard, "订单完成后才能评价"}, {notMine, "这不是您的订单"}};
        for (String[] each : refused) {
            evaluate(Screens.launch(evaluateIntent(each[0], driver, 2)), 5, "好");
            Screens.awaitToast(each[1]);
        }
        // no stars: the screen asks for them and sends nothing
        Activity evaluate = Screens.launch(evaluateIntent(finished, driver, 2));
        ((TextView) evaluate.findViewById(R.id.edit_evaluate_comment)).setText("忘了打星");
        evaluate.findViewById(R.id.right_layout).performClick();
        assertEquals("亲，您还没有评分呢", ShadowToast.getTextOfLatestToast());
        Screens.idle(100);
        assertTrue(Screens.visibleTexts(((DialogFragment) ((FragmentActivity) evaluate).getSupportFragmentManager()
                .findFragmentByTag("confirmDialog")).getDialog().getWindow().getDecorView()).contains("打五星"));
        assertEquals(0, server.social.getSocial(driver).getJSONArray("evaluations").length());
        assertEquals(0, server.money.getAccount(me).getJSONArray("coupons").length());
    }

    @Test
    public void aRefusedFriendRequestIsGone() throws Exception {
        String me = "13918000022";
        String other = "13918000023";
        user(other, "沈", true);
        user(me, "曹", false);
        Activity requests = pushedRequest(me, other);
        // the same list opened a second time, from the friends page
        Activity again = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), NewCarpoolFriendActivity.class));
        delete(requests, "曹先生");
        Screens.awaitToast("删除成功");
        assertEquals(0, server.social.getSocial(other).getJSONArray("requests").length());
        assertEquals(0, server.social.getSocial(other).getJSONArray("friends").length());
        // deleted there already, the request is refused here and stays until the list is loaded again
        delete(again, "曹先生");
        Screens.awaitToast("没有这个拼友申请");
        assertTrue(Screens.visibleTexts(again).contains("曹先生"));
    }

    /** long-presses the request of this name and confirms its deletion */
    private static void delete(Activity requests, String name) throws InterruptedException {
        Screens.awaitTexts(requests, name);
        row(((PullToRefreshListView) requests.findViewById(R.id.friend_list)).getRefreshableView(), name).performLongClick();
        Screens.idle(100);
        ((FragmentActivity) requests).getSupportFragmentManager().findFragmentByTag("tipsDialog").getView()
                .findViewById(R.id.dialog_tips_confirm).performClick();
    }
}
