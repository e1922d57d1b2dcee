package com.selvifen.user;

import static com.selvifen.Screens.awaitFinished;
import static com.selvifen.Screens.awaitToast;
import static com.selvifen.user.ProfileScreens.albumPhoto;
import static com.selvifen.user.ProfileScreens.awaitText;
import static com.selvifen.user.ProfileScreens.dialog;
import static com.selvifen.user.ProfileScreens.openPersonInfo;
import static com.selvifen.user.ProfileScreens.pick;
import static com.selvifen.user.ProfileScreens.returnResult;
import static com.selvifen.user.ProfileScreens.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.Screens;
import com.selvifen.activity.MainActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.car.CarBrandSelectActivity;
import com.selvifen.car.CarSelectActivity;
import com.selvifen.model.CarInfo;
import com.selvifen.user.activity.LookIDPhotoActivity;
import com.selvifen.user.activity.ModifyCarInfoActivity;
import com.selvifen.user.activity.OwnerVerifyActivity;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.user.activity.VerifyDriverSuccessActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushServer;
import cn.jpush.android.api.TagAliasCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** The car and owner-verification jobs: the first car entered for review, a car changed, a second car, the
 * default car, a car deleted, through PersonInfoActivity's car page, the car model picker over car_library.db and the
 * qiniu stand-in; the owner's licences sent from OwnerVerifyActivity and approved by the operator; the plate rule. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    /** the car model picker that the caller started: brand (its icon name) → series row → colour row */
    private static void pickModel(Activity caller, String brand, int model, int colour) throws Exception {
        Intent brandsIntent = Screens.awaitStarted(CarBrandSelectActivity.class);
        Activity brands = Screens.launch(brandsIntent);
        ListView brandList = (ListView) brands.findViewById(R.id.lsv_models);
        // the brands are sorted in the background
        long deadline = System.currentTimeMillis() + 10000;
        while (brandList.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        int row = 0;
        while (!brand.equals(brandList.getAdapter().getItem(row))) {
            row++;
        }
        brandList.performItemClick(null, row, row);
        Intent modelsIntent = Screens.awaitStarted(CarSelectActivity.class);
        Activity models = Screens.launch(modelsIntent);
        ListView series = (ListView) models.findViewById(R.id.lsv_series);
        series.performItemClick(series.getChildAt(model), model, model);
        Screens.idle(200);
        ListView colours = (ListView) models.findViewById(R.id.lsv_categories);
        colours.performItemClick(colours.getChildAt(colour), colour, colour);
        returnResult(brands, modelsIntent, models);
        returnResult(caller, brandsIntent, brands);
    }

    /** a licence or car photo: the row opens the sample dialog, the album gives the photo, it is uploaded */
    private static void uploadPhoto(FragmentActivity activity, int row, String dialogTag, int status) throws Exception {
        activity.findViewById(row).performClick();
        dialog(activity, dialogTag).findViewById(R.id.txt_upload_now).performClick();
        pick(activity, albumPhoto(dialogTag + ".jpg"));
        awaitText(activity.getWindow().getDecorView(), status, "已上传");
    }

    /** the car page of PersonInfoActivity, opened again from the menu after the operator's review */
    private static FragmentActivity carPage(MainActivity main) throws Exception {
        FragmentActivity person = openPersonInfo(main);
        ((ViewPager) person.findViewById(R.id.person_info_viewpager)).setCurrentItem(1);
        // the page of one car or of two cars follows the car list that the server gives
        long deadline = System.currentTimeMillis() + 10000;
        while ((person.findViewById(R.id.ll_other_car) == null
                || ((ViewGroup) person.findViewById(R.id.ll_other_car)).getChildCount() == 0)
                && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        return person;
    }

    /** the owner without a car enters one on the car page and sends it for review (MineOneCarFragment) */
    private static FragmentActivity enterFirstCar(MainActivity main) throws Exception {
        FragmentActivity person = carPage(main);
        person.findViewById(R.id.car_model).performClick();
        pickModel(person, "aodi", 1, 1);
        person.findViewById(R.id.plate_city_view).performClick();
        dialog(person, "attributionFragmentDialog").findViewById(R.id.ok_rl).performClick();
        ((TextView) person.findViewById(R.id.plate_num_view)).setText("a1234");
        uploadPhoto(person, R.id.travel_card_layout, "travelCardFragmentDialog", R.id.travel_card_view);
        uploadPhoto(person, R.id.car_pic_layout, "loveCarFragmentDialog", R.id.car_pic_view);
        uploadPhoto(person, R.id.driver_card_layout, "driverCardFragmentDialog", R.id.driver_card_view);
        person.findViewById(R.id.apply_verify).performClick();
        dialog(person, "driverVerifyAgain").findViewById(R.id.ok_tv).performClick();
        awaitToast("上传信息成功");
        return person;
    }

    @Test
    public void theFirstCarIsEnteredAndWaitsForReview() throws Exception {
        FragmentActivity person = enterFirstCar(Screens.startLoggedIn("13920000011", "owner"));

        awaitText(person.getWindow().getDecorView(), R.id.state_text, "正在审核中...");
        assertEquals("奥迪A4L", ((TextView) person.findViewById(R.id.model_view)).getText().toString());
        assertEquals("黑色", ((TextView) person.findViewById(R.id.color_view)).getText().toString());
        JSONObject car = server.cars.getCars("13920000011").getJSONObject(0);
        assertEquals("京AA1234", car.getString("car_num"));
        assertEquals("奥迪A4L", car.getString("car_model"));
        assertEquals("1", car.getString("status"));
        assertTrue(server.uploads.getFile(car.getString("car_pic").substring("http://cdn.example/".length())).length > 0);
        JSONObject user = server.accounts.getUser("13920000011");
        assertEquals("1", user.getString("u_is_driver_check"));
        assertTrue(user.getString("u_drivercard_pic").startsWith("http://cdn.example/drive_"));
    }

    @Test
    public void aCarIsChangedASecondAddedMadeDefaultAndOneDeleted() throws Exception {
        MainActivity main = Screens.startLoggedIn("13920000012", "owner");
        enterFirstCar(main);
        server.accounts.approveDriver("13920000012");

        // the verified car changed: it waits for review again
        FragmentActivity person = carPage(main);
        person.findViewById(R.id.btn_car_check).performClick();
        FragmentActivity modify = (FragmentActivity) Screens.launch(Screens.awaitStarted(ModifyCarInfoActivity.class));
        assertTrue(Screens.visibleTexts(modify).contains("修改车辆信息"));
        modify.findViewById(R.id.car_plate_model_layout).performClick();
        pickModel(modify, "aodi", 2, 3);
        String travelCard = server.cars.getCars("13920000012").getJSONObject(0).getString("travelcard_pic");
        modify.findViewById(R.id.travel_card_edit_layout).performClick();
        Intent lookStarted = Screens.awaitStarted(LookIDPhotoActivity.class);
        FragmentActivity look = (FragmentActivity) Screens.launch(lookStarted);
        assertEquals("重新上传", ((TextView) look.findViewById(R.id.title_msg)).getText().toString());
        look.findViewById(R.id.right_layout).performClick();
        dialog(look, "travelCardFragmentDialog").findViewById(R.id.txt_upload_now).performClick();
        pick(look, albumPhoto("travel2.jpg"));
        awaitFinished(look);
        returnResult(modify, lookStarted, look);
        modify.findViewById(R.id.btnSave).performClick();
        dialog(modify, "driverVerifyAgain").findViewById(R.id.ok_tv).performClick();
        awaitToast("修改车辆信息成功");
        awaitText(person.getWindow().getDecorView(), R.id.state_text, "正在审核中...");
        JSONObject first = server.cars.getCars("13920000012").getJSONObject(0);
        assertEquals("奥迪A6L", first.getString("car_model"));
        assertEquals("白色", first.getString("car_color"));
        assertFalse(travelCard.equals(first.getString("travelcard_pic")));
        assertEquals("1", first.getString("status"));
        server.accounts.approveDriver("13920000012");

        // a second car
        person = carPage(main);
        person.findViewById(R.id.btn_two_car).performClick();
        modify = (FragmentActivity) Screens.launch(Screens.awaitStarted(ModifyCarInfoActivity.class));
        assertTrue(Screens.visibleTexts(modify).contains("申请第二辆常用车"));
        modify.findViewById(R.id.car_plate_model_layout).performClick();
        pickModel(modify, "baoma", 1, 2);
        modify.findViewById(R.id.car_plate_prefix).performClick();
        dialog(modify, "attributionFragmentDialog").findViewById(R.id.ok_rl).performClick();
        ((TextView) modify.findViewById(R.id.car_plate_number)).setText("B5678");
        uploadPhoto(modify, R.id.travel_card_edit_layout, "travelCardFragmentDialog", R.id.travel_card_text);
        uploadPhoto(modify, R.id.love_car_edit_layout, "loveCarFragmentDialog", R.id.love_car_text);
        modify.findViewById(R.id.btnSave).performClick();
        dialog(modify, "driverVerifyAgain").findViewById(R.id.ok_tv).performClick();
        awaitToast("申请第二辆车成功");
        assertEquals("京AB5678", server.cars.getCars("13920000012").getJSONObject(1).getString("car_num"));
        server.accounts.approveDriver("13920000012");

        // two cars, the second without its photos: its rows leave the first car's shown as uploaded
        server.cars.takeDownPhoto("13920000012", 1, "car_pic");
        server.cars.takeDownPhoto("13920000012", 1, "travelcard_pic");
        person = carPage(main);
        assertEquals("宝马3系", ((TextView) person.findViewById(R.id.second_car)).getText().toString());
        person.findViewById(R.id.second_car).performClick();
        person.findViewById(R.id.car_pic_layout).performClick();
        dialog(person, "loveCarFragmentDialog").findViewById(R.id.imgbtn_upload_view_close).performClick();
        person.findViewById(R.id.travelcard_pic_layout).performClick();
        dialog(person, "travelCardFragmentDialog").findViewById(R.id.imgbtn_upload_view_close).performClick();
        person.findViewById(R.id.first_car).performClick();
        assertEquals("已上传", ((TextView) person.findViewById(R.id.car_pic_text)).getText().toString());
        assertEquals("已上传", ((TextView) person.findViewById(R.id.travelcard_pic_text)).getText().toString());
        // the second made the default car, then deleted, which makes the first the default car again
        person.findViewById(R.id.second_car).performClick();
        ((CompoundButton) person.findViewById(R.id.default_switch)).setChecked(true);
        long deadline = System.currentTimeMillis() + 10000;
        while (!"京AB5678".equals(server.accounts.getUser("13920000012").getString("u_car_num"))
                && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        assertEquals("1", server.cars.getCars("13920000012").getJSONObject(1).getString("is_default"));
        person.findViewById(R.id.button_delete).performClick();
        awaitToast("删除成功");
        awaitText(person.getWindow().getDecorView(), R.id.model_view, "奥迪A6L");
        JSONArray cars = server.cars.getCars("13920000012");
        assertEquals(1, cars.length());
        assertEquals("1", cars.getJSONObject(0).getString("is_default"));
        assertEquals("京AA1234", server.accounts.getUser("13920000012").getString("u_car_num"));
    }

    /** the app registers the push alias of the user who logged in (JpushAliasSetting after login) */
    static class AliasSet implements TagAliasCallback {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
        }
    }

    @Test
    public void ownerVerificationIsSubmittedThenApprovedByTheOperatorAndShownOnTheOwnerHome() throws Exception {
        MainActivity main = Screens.startLoggedIn("13920000013", "owner");
        assertEquals("快去认证车主吧，认证后才能接人哦~", ((TextView) main.findViewById(R.id.verifyText)).getText().toString());
        // the strip opens the profile on its verification page
        main.findViewById(R.id.verifyLayout).performClick();
        Intent verifyPage = Screens.awaitStarted(PersonInfoActivity.class);
        assertEquals(1, verifyPage.getIntExtra("current_page", 0));
        Screens.launch(verifyPage);
        // nothing in the program starts the verification screen: it is started by its intent
        Activity verify = Screens.launch(new Intent(main, OwnerVerifyActivity.class));
        verify.findViewById(R.id.driver_upload_area).performClick();
        topWindow().findViewById(R.id.btnUploadPhoto).performClick();
        pick(verify, albumPhoto("driver.jpg"));
        awaitToast("驾驶本上传成功");
        verify.findViewById(R.id.travel_card_upload_area).performClick();
        topWindow().findViewById(R.id.btnUploadPhoto).performClick();
        pick(verify, albumPhoto("travel.jpg"));
        awaitToast("行驶本上传成功");
        verify.findViewById(R.id.verify_submit_button).performClick();

        Activity success = Screens.launch(Screens.awaitStarted(VerifyDriverSuccessActivity.class));
        assertTrue(Screens.visibleTexts(success).contains("认证申请成功"));
        JSONObject user = server.accounts.getUser("13920000013");
        assertEquals("1", user.getString("u_is_driver_check"));
        assertTrue(server.uploads.getFile(user.getString("u_drivercard_pic").substring("http://cdn.example/".length())).length > 0);
        main = Screens.startLoggedIn("13920000013", "owner");
        assertEquals("正在认证中...", ((TextView) main.findViewById(R.id.verifyText)).getText().toString());

        JPushInterface.setAliasAndTags(main, user.getString("u_id"), null, new AliasSet());
        int push = server.accounts.approveDriver("13920000013");
        assertTrue(JPushServer.openNotification(push));
        Intent page = Screens.awaitStarted(PersonInfoActivity.class);
        assertEquals(1, page.getIntExtra("current_page", 0));
        Screens.launch(page);
        assertEquals("2", server.accounts.getUser("13920000013").getString("u_is_driver_check"));
        // the approval has each main screen still open ask for the statistics with the session of now: their answers
        // come before the login again, which ends that session (an answer to an ended session logs out)
        Screens.idle(1000);
        main = Screens.startLoggedIn("13920000013", "owner");
        assertEquals("恭喜您，成为微微认证车主", ((TextView) main.findViewById(R.id.verifyText)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.verifyLayout).getVisibility());
        // the verified owner enters his first car on the car page
        enterFirstCar(main);
        assertEquals("京AA1234", server.cars.getCars("13920000013").getJSONObject(0).getString("car_num"));
    }

    @Test
    public void aPlateInTheWrongFormIsRefusedByTheScreen() throws Exception {
        Screens.startLoggedIn("13920000014", "owner");
        CarInfo car = new CarInfo();
        car.setIsFrom(1);
        car.setId("1");
        car.setCar_model("奥迪A4L");
        car.setCar_color("黑色");
        car.setCar_num("京A12345");
        car.setCar_pic("http://cdn.example/lovecar.jpg");
        car.setTravelcard_pic("http://cdn.example/travel.jpg");
        FragmentActivity modify = (FragmentActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), ModifyCarInfoActivity.class).putExtra("carInfo", car));
        int requests = server.getRequestCount();

        for (String plate : new String[]{"1234", "123456", "12_4?"}) {
            ((TextView) modify.findViewById(R.id.car_plate_number)).setText(plate);
            modify.findViewById(R.id.btnSave).performClick();
            assertEquals(plate, "大侠，小V请您赏赐您的车牌号", ShadowToast.getTextOfLatestToast());
        }
        Screens.idle(300);
        assertEquals(requests, server.getRequestCount());
        // letters are made capitals as they are typed; a plate in the right form goes on to the confirmation
        ((TextView) modify.findViewById(R.id.car_plate_number)).setText("b5678");
        assertEquals("B5678", ((TextView) modify.findViewById(R.id.car_plate_number)).getText().toString());
        modify.findViewById(R.id.btnSave).performClick();
        assertEquals("车  牌  号：京AB5678",
                ((TextView) dialog(modify, "driverVerifyAgain").findViewById(R.id.tv_car_plate)).getText().toString());
    }
}
