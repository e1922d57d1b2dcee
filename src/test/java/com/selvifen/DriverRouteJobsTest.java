package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.selvifen.activity.AlertSettingActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.driver.pinche.setting.NoDisturbingActivity;
import com.selvifen.driver.pinche.setting.RoundRouteReceiveSettingActivity;
import com.selvifen.model.CityModel;
import com.selvifen.driver.pinche.setting.ShunluDegreeActivity;
import com.selvifen.driver.pinche.setting.SingleRouteReceiveSettingActivity;
import com.selvifen.driver.pinche.setting.StartTimePreferActivity;
import com.selvifen.route.activity.AddrSelectActivity;
import com.selvifen.route.activity.CitySelectActivity;
import com.selvifen.route.activity.DriverModifyRouteActivity;
import com.selvifen.route.activity.DriverReleaseRouteActivity;
import com.selvifen.route.activity.DriverRouteListActivity;
import com.selvifen.route.activity.PutInAddrActivity;

import cn.jpush.android.api.JPushServer;
import kankan.wheel.widget.WheelView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The driver's route jobs: publish a route, manage the routes, the order-receiving settings. */
@RunWith(RobolectricTestRunner.class)
public class DriverRouteJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
        locateAtWangjing();
    }

    /** the phone is at Wangjing, Beijing: the POI search stand-in finds typed places there */
    static void locateAtWangjing() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.0032);
        location.setLongitude(116.4870);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void aRoutePublishedFromTheAlertSettingsReachesTheServerAndTheAddressHistory() throws Exception {
        Activity release = openRelease("13913000001");
        pickCity(release, R.id.start_city_text, "北京市");
        typePlace(release, R.id.start_place_text, "望京SOHO");

        // the end is picked on the map: the map moved to Tianjin station shows the places the server knows there
        pickOnMap(release, R.id.end_place_text, new LatLng(39.1423, 117.2169), "天津站");
        assertEquals("天津市", ((TextView) release.findViewById(R.id.end_city_text)).getText().toString());

        pickTime(release, R.id.start_time_text, 7);
        release.findViewById(R.id.address_container).performClick();
        Intent levelsIntent = Screens.awaitStarted(SingleRouteReceiveSettingActivity.class);
        Activity levels = Screens.launch(levelsIntent);
        levels.findViewById(R.id.route_near_layout).performClick();
        levels.findViewById(R.id.time_far_layout).performClick();
        levels.findViewById(R.id.right_layout).performClick();
        Screens.returnResult(release, levelsIntent, levels);
        assertTrue(Screens.visibleTexts(release).contains("非常顺路的单,更多时间的单"));
        release.findViewById(R.id.right_layout).performClick();
        Screens.awaitFinished(release);

        List<JSONObject> routes = server.routes.getRoutes("13913000001", "2");
        assertEquals(1, routes.size());
        JSONObject route = routes.get(0);
        assertEquals("望京SOHO", route.getString("r_start_place"));
        assertEquals("北京市", route.getString("r_start_city"));
        assertEquals("天津站", route.getString("r_end_place"));
        assertEquals(39.1423, route.getDouble("r_end_x"), 1e-6);
        assertTrue(route.getString("r_start_off_time").endsWith(" 7:00:00"));
        assertEquals("1", route.getString("route_near_level"));
        assertEquals("3", route.getString("time_near_level"));
        assertEquals(110, route.getDouble("r_distance"), 10);

        // the places of the published route come back as the address history, which the user can clear
        Activity history = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PutInAddrActivity.class));
        Screens.awaitTexts(history, "天津站", "望京SOHO", "删除历史记录");
        history.findViewById(R.id.textview_1).performClick();
        Screens.awaitToast("历史地址清除成功~");
        assertEquals(0, server.routes.getAddresses("13913000001").size());
    }

    @Test
    public void aRoundTripIsPublishedAsTheWayThereAndTheWayBack() throws Exception {
        Activity release = openRelease("13913000005");
        typePlace(release, R.id.start_place_text, "望京SOHO");
        pickOnMap(release, R.id.end_place_text, new LatLng(39.1423, 117.2169), "天津站");
        pickTime(release, R.id.start_time_text, 7);
        // the route type starts at 单程; the slider tapped turns it to 往返, which asks for the return time
        TextView slider = (TextView) ((ViewGroup) release.findViewById(R.id.route_single)).getChildAt(0);
        assertEquals("单程", slider.getText().toString());
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.awaitTexts(release, "往返", "返回时间");
        pickTime(release, R.id.r_return_time, 18);
        release.findViewById(R.id.address_container).performClick();
        Intent levelsIntent = Screens.awaitStarted(RoundRouteReceiveSettingActivity.class);
        Activity levels = Screens.launch(levelsIntent);
        levels.findViewById(R.id.right_layout).performClick();
        Screens.returnResult(release, levelsIntent, levels);
        release.findViewById(R.id.right_layout).performClick();
        Screens.awaitFinished(release);

        List<String> legs = new ArrayList<String>();
        for (JSONObject route : server.routes.getRoutes("13913000005", "2")) {
            legs.add(route.getString("r_type") + " " + route.getString("r_start_place") + " " + route.getString("r_start_off_time").split(" ")[1]);
        }
        Collections.sort(legs);
        assertEquals(Arrays.asList("1 望京SOHO 7:00:00", "2 天津站 18:00:00"), legs);
    }

    @Test
    public void aRouteIsClosedReopenedEditedAndDeletedThroughMyRoutes() throws Exception {
        Activity release = openRelease("13913000002");
        typePlace(release, R.id.start_place_text, "望京SOHO");
        typePlace(release, R.id.end_place_text, "望京花园");
        pickTime(release, R.id.start_time_text, 8);
        release.findViewById(R.id.right_layout).performClick();
        Screens.awaitFinished(release);

        Activity alert = openAlertSetting("1");
        alert.findViewById(R.id.route_list_ll).performClick();
        Activity list = Screens.launch(Screens.awaitStarted(DriverRouteListActivity.class));
        Screens.awaitTexts(list, "8:00", "望京SOHO", "望京花园");
        ListView routes = (ListView) list.findViewById(R.id.mylistview);

        assertEquals("关闭路线推送", routeMenu(routes).getText().toString());
        routeMenu(routes).performClick();
        Screens.awaitToast("路线关闭,系统不再给您推荐订单");
        assertEquals("1", driverRoute("13913000002").getString("r_is_open"));
        assertEquals("开启路线推送", routeMenu(routes).getText().toString());
        routeMenu(routes).performClick();
        Screens.awaitToast("路线开启");
        assertEquals("0", driverRoute("13913000002").getString("r_is_open"));

        routes.performItemClick(routes.getChildAt(0), 0, 0);
        Activity modify = Screens.launch(Screens.awaitStarted(DriverModifyRouteActivity.class));
        // choosing the start city again clears the start place: publishing is refused until it is picked again
        pickCity(modify, R.id.city_text, "北京市");
        modify.findViewById(R.id.r_publish).performClick();
        assertEquals("起点不能为空", ShadowToast.getTextOfLatestToast());
        typePlace(modify, R.id.r_start_place, "望京SOHO");
        pickTime(modify, R.id.depart_time, 9);
        modify.findViewById(R.id.r_publish).performClick();
        Screens.awaitFinished(modify);
        assertEquals("修改路线成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driverRoute("13913000002").getString("r_start_off_time").endsWith(" 9:00:00"));

        routeMenu(routes);
        ((TextView) latestPopup().getContentView().findViewById(R.id.tv_delete)).performClick();
        Screens.idle(100);
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("tipsDialog");
        confirm.getView().findViewById(R.id.dialog_tips_confirm).performClick();
        Screens.awaitToast("删除路线成功");
        assertEquals(0, routes.getAdapter().getCount());
        assertEquals(0, server.routes.getRoutes("13913000002", "2").size());
        openAlertSetting("0");
    }

    @Test
    public void theSettingsChangedAreSavedAndShownWhenTheScreenOpensAgain() throws Exception {
        Activity alert = openAlertSettingFromMain("13913000003");
        Screens.awaitTexts(alert, "标准顺路的单", "多一些时间的单", "0:00-0:00");

        chooseLevel(alert, R.id.route_near_ll, ShunluDegreeActivity.class, R.id.route_far_layout);
        chooseLevel(alert, R.id.notify_time_level_ll, StartTimePreferActivity.class, R.id.time_near_layout);

        alert.findViewById(R.id.notify_no_disturbing_time_ll).performClick();
        Intent quietIntent = Screens.awaitStarted(NoDisturbingActivity.class);
        Activity quiet = Screens.launch(quietIntent);
        pickTime(quiet, R.id.no_receiving_time_start, 22);
        pickTime(quiet, R.id.no_receiving_time_end, 7);
        quiet.findViewById(R.id.right_layout).performClick();
        Screens.returnResult(alert, quietIntent, quiet);
        assertEquals("22:00-7:00", JPushServer.getSilenceTime());

        alert.findViewById(R.id.push_switch).performClick();
        Screens.awaitToast("路线已关闭，暂不推送哦");

        JSONObject saved = server.settings.getSettings("13913000003");
        assertEquals(3, saved.getInt("route_near_level"));
        assertEquals(1, saved.getInt("time_near_level"));
        assertEquals(0, saved.getInt("is_push"));
        Activity again = openAlertSetting("0");
        Screens.awaitTexts(again, "更多顺路的单", "离出发时间很近的单", "22:00-07:00");
        assertEquals(false, ((CheckBox) again.findViewById(R.id.push_switch)).isChecked());
    }

    @Test
    public void aRouteWithoutAnEndOrAStartTimeIsRefusedBeforeAnyRequest() throws Exception {
        Activity release = openRelease("13913000004");
        typePlace(release, R.id.start_place_text, "望京SOHO");
        pickCity(release, R.id.end_city_text, "北京市");
        pickTime(release, R.id.start_time_text, 8);
        release.findViewById(R.id.right_layout).performClick();
        assertEquals("终点不能为空", ShadowToast.getTextOfLatestToast());

        Activity noTime = openReleaseAgain();
        typePlace(noTime, R.id.start_place_text, "望京SOHO");
        typePlace(noTime, R.id.end_place_text, "望京花园");
        noTime.findViewById(R.id.right_layout).performClick();
        assertEquals("时间不能为空", ShadowToast.getTextOfLatestToast());
        Screens.idle(300);
        assertEquals(0, server.routes.getRoutes("13913000004", "2").size());
    }

    /** from the program's start: the owner's home, then 搭人提醒 */
    private Activity openAlertSettingFromMain(String phone) throws Exception {
        Screens.startLoggedIn(phone, "owner").findViewById(R.id.pincheAlert).performClick();
        return Screens.launch(Screens.awaitStarted(AlertSettingActivity.class));
    }

    /** from the program's start to the alert settings, then 新增路线 */
    private Activity openRelease(String phone) throws Exception {
        Activity alert = openAlertSettingFromMain(phone);
        alert.findViewById(R.id.right_layout).performClick();
        return Screens.launch(Screens.awaitStarted(DriverReleaseRouteActivity.class));
    }

    private Activity openReleaseAgain() throws Exception {
        Activity alert = openAlertSetting("0");
        alert.findViewById(R.id.right_layout).performClick();
        return Screens.launch(Screens.awaitStarted(DriverReleaseRouteActivity.class));
    }

    /** opens the alert settings again; they show the driver's route count once the settings are read */
    private Activity openAlertSetting(String routeCount) throws Exception {
        Activity alert = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AlertSettingActivity.class));
        Screens.awaitTexts(alert, "我的路线", routeCount);
        return alert;
    }

    /** taps the place field, then the map button, moves the map to the point and takes the place named there */
    static void pickOnMap(Activity screen, int placeView, LatLng point, String name) throws Exception {
        screen.findViewById(placeView).performClick();
        Intent putInIntent = Screens.awaitStarted(PutInAddrActivity.class);
        Activity putIn = Screens.launch(putInIntent);
        putIn.findViewById(R.id.search_delete).performClick();
        Intent mapIntent = Screens.awaitStarted(AddrSelectActivity.class);
        Activity map = Screens.launch(mapIntent);
        // the screen asks for the places at its first position too, whose answer may come last: move the map again
        // until the places at the point stay shown
        long deadline = System.currentTimeMillis() + 10000;
        while (!Screens.visibleTexts(map).contains(name) && System.currentTimeMillis() < deadline) {
            ((MapView) map.findViewById(R.id.bmapView)).getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
            Screens.idle(300);
        }
        Screens.awaitTexts(map, name);
        map.findViewById(R.id.right_layout).performClick();
        Screens.returnResult(putIn, mapIntent, map);
        Screens.returnResult(screen, putInIntent, putIn);
    }

    /** taps the settings row, picks a level on the screen it opens and saves it */
    private static void chooseLevel(Activity alert, int row, Class<? extends Activity> screen, int level) throws Exception {
        alert.findViewById(row).performClick();
        Intent intent = Screens.awaitStarted(screen);
        Activity levels = Screens.launch(intent);
        levels.findViewById(level).performClick();
        levels.findViewById(R.id.right_layout).performClick();
        Screens.returnResult(alert, intent, levels);
    }

    /** taps the city field, touches the city's letter on the index beside the list (the letter is shown over the list)
     * and picks the city in the list */
    static void pickCity(Activity screen, int cityView, String city) throws Exception {
        screen.findViewById(cityView).performClick();
        Intent intent = Screens.awaitStarted(CitySelectActivity.class);
        Activity cities = Screens.launch(intent);
        ListView list = (ListView) cities.findViewById(R.id.city_list);
        String letter = null;
        for (int i = 0; i < list.getCount(); i++) {
            CityModel model = (CityModel) list.getItemAtPosition(i);
            letter = city.equals(model.getCityName()) ? model.getNameSort() : letter;
        }
        View letters = cities.findViewById(R.id.cityLetterListView);
        float y = (letter.charAt(0) - 'A' + 0.5f) * letters.getHeight() / 26;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        TextView overlay = (TextView) cities.findViewById(R.id.overlay);
        assertTrue(overlay.isShown() && letter.equals(overlay.getText().toString()));
        clickItem(list, city);
        Screens.returnResult(screen, intent, cities);
    }

    /** taps the place field, types the name and picks the place the search finds */
    static void typePlace(Activity screen, int placeView, String name) throws Exception {
        screen.findViewById(placeView).performClick();
        Intent intent = Screens.awaitStarted(PutInAddrActivity.class);
        Activity putIn = Screens.launch(intent);
        ((TextView) putIn.findViewById(R.id.keyword_search_view)).setText(name);
        Screens.idle(300);
        clickItem((ListView) putIn.findViewById(R.id.recommand_result_list), name);
        Screens.returnResult(screen, intent, putIn);
    }

    /** taps the time field and picks this hour on the time wheel */
    private static void pickTime(Activity screen, int timeView, int hour) {
        screen.findViewById(timeView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) dialog.findViewById(R.id.hour_list)).setCurrentItem(hour);
        dialog.findViewById(R.id.tv_time_ok).performClick();
    }

    /** taps the item of the list that shows this text */
    static void clickItem(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (texts(item).contains(text)) {
                list.performItemClick(item, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** long-presses the first route of my routes; returns its menu's open/close item */
    private static TextView routeMenu(ListView routes) {
        AdapterView.OnItemLongClickListener longClick = routes.getOnItemLongClickListener();
        longClick.onItemLongClick(routes, routes.getChildAt(0), 0, 0);
        return (TextView) latestPopup().getContentView().findViewById(R.id.tv_work);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private JSONObject driverRoute(String phone) throws Exception {
        return server.routes.getRoutes(phone, "2").get(0);
    }
}
