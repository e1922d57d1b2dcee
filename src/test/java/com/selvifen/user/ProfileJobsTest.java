package com.selvifen.user;

import static com.selvifen.Screens.awaitFinished;
import static com.selvifen.Screens.awaitToast;
import static com.selvifen.user.ProfileScreens.albumPhoto;
import static com.selvifen.user.ProfileScreens.awaitItems;
import static com.selvifen.user.ProfileScreens.awaitText;
import static com.selvifen.user.ProfileScreens.dialog;
import static com.selvifen.user.ProfileScreens.openPersonInfo;
import static com.selvifen.user.ProfileScreens.pick;
import static com.selvifen.user.ProfileScreens.returnResult;
import static com.selvifen.user.ProfileScreens.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.MyBeautifulPhotos.MyBeautifulPhotosActivity;
import com.selvifen.MyBeautifulPhotos.PhotosActivity;
import com.selvifen.MyBeautifulPhotos.SelectPhotosDirActivity;
import com.selvifen.MyBeautifulPhotos.ShowBigPhotoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.Screens;
import com.selvifen.activity.ImagePagerActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.user.activity.DreamsActivity;
import com.selvifen.user.activity.InterestActivity;
import com.selvifen.user.activity.OftenComeGoActivity;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.user.activity.ProfessionSelectActivity;
import com.selvifen.user.activity.UserInfoActivity;
import com.selvifen.util.SharedPrefs;
import com.soundcloud.android.crop.CropImageActivity;

import kankan.wheel.widget.WheelView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


/** The "me" jobs: my profile's details, the avatar uploaded through the qiniu stand-in, the life photos;
 * from the menu's avatar through PersonInfoActivity and the screens it opens, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    /** a tag screen (hobbies, dreams) that the row opens: the tags of these rows chosen and saved, then back */
    private static void chooseTags(FragmentActivity person, int row, Class<? extends Activity> screen, int... tags)
            throws Exception {
        person.findViewById(row).performClick();
        Intent started = Screens.awaitStarted(screen);
        Activity tagScreen = Screens.launch(started);
        GridView grid = (GridView) tagScreen.findViewById(R.id.interest_mark_list);
        awaitItems(grid, 1);
        for (int tag : tags) {
            grid.getChildAt(tag).performClick();
        }
        tagScreen.findViewById(R.id.right_layout).performClick();
        awaitToast("保存成功");
        returnResult(person, started, tagScreen);
    }

    /** android-crop's screen, which the photo picked opened: the square shown, "done", the cropped photo given back */
    private static void crop(Activity caller) throws Exception {
        Intent started = Screens.awaitStarted(CropImageActivity.class);
        Activity cropper = Screens.launch(started);
        long deadline = System.currentTimeMillis() + 10000;
        // the crop square appears once the screen's start-up work in the background is done
        while (ReflectionHelpers.getField(cropper, "cropView") == null && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        awaitFinished(cropper);
        returnResult(caller, started, cropper);
    }

    /** the upload screen ends before the server has added the photo: runs the looper until it holds this many */
    private void awaitPics(String phone, int count) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!server.accounts.getUser(phone).has("pic_list")
                || server.accounts.getUser(phone).getJSONArray("pic_list").length() != count) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the server holds no " + count + " life photos of " + phone);
            }
            Screens.idle(50);
        }
    }

    /** the user's page, as an order page opens it, laid out before the server answers as on a phone (the tags fill
     * the rows' widths) */
    private Activity userPage(JSONObject user) throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        page.putExtra("u_id", user.getString("u_id"));
        page.putExtra("person_type", "2");
        synchronized (server) {
            Activity shown = Screens.launch(page);
            Screens.idle(100);
            return shown;
        }
    }

    @Test
    public void hobbiesDreamsAndOftenPlacesAreSavedAndShownAgain() throws Exception {
        FragmentActivity person = openPersonInfo(Screens.startLoggedIn("13920000001", "owner"));
        assertEquals("请选择", ((TextView) person.findViewById(R.id.mine_person_interest_status)).getText().toString());

        chooseTags(person, R.id.mine_person_interest, InterestActivity.class, 0, 2);
        chooseTags(person, R.id.mine_person_dream, DreamsActivity.class, 1);
        person.findViewById(R.id.mine_person_often_come_go).performClick();
        Intent started = Screens.awaitStarted(OftenComeGoActivity.class);
        Activity places = Screens.launch(started);
        GridView known = (GridView) places.findViewById(R.id.place_list_recent);
        awaitItems(known, 1);
        known.performItemClick(known.getChildAt(0), 0, 0);
        places.findViewById(R.id.right_layout).performClick();
        awaitToast("更新成功");
        returnResult(person, started, places);

        JSONObject user = server.accounts.getUser("13920000001");
        assertEquals("[{\"tag_id\":\"1\",\"tag\":\"旅游\"},{\"tag_id\":\"3\",\"tag\":\"电影\"}]", user.getString("hobby_list"));
        assertEquals("[{\"tag_id\":\"2\",\"tag\":\"买一套房\"}]", user.getString("dream_list"));
        assertEquals("[\"望京SOHO\"]", user.getString("place_list"));
        // read back from the server on the next start (/user_statistics/v2 and the login)
        person = openPersonInfo(Screens.startLoggedIn("13920000001", "owner"));
        assertEquals("已填写", ((TextView) person.findViewById(R.id.mine_person_interest_status)).getText().toString());
        assertEquals("已填写", ((TextView) person.findViewById(R.id.mine_person_dream_status)).getText().toString());
        assertEquals("已填写", ((TextView) person.findViewById(R.id.mine_person_often_come_detail)).getText().toString());
        // and on his user page
        Screens.awaitTexts(userPage(user), "旅游", "电影", "买一套房", "望京SOHO");
    }

    @Test
    public void nicknameSexAgeHomeTownAndProfessionAreSavedAndShownAgain() throws Exception {
        FragmentActivity person = openPersonInfo(Screens.startLoggedIn("13920000002", "owner"));
        person.findViewById(R.id.mine_person_profession).performClick();
        Intent started = Screens.awaitStarted(ProfessionSelectActivity.class);
        Activity professions = Screens.launch(started);
        ListView list = (ListView) professions.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(10), 10, 10);
        returnResult(person, started, professions);
        person.findViewById(R.id.mine_person_age).performClick();
        View age = dialog(person, "ageFragmentDialog");
        ((WheelView) age.findViewById(R.id.wv_age_bracket)).setCurrentItem(3);
        age.findViewById(R.id.ok_tv).performClick();
        person.findViewById(R.id.mine_person_hometown).performClick();
        View home = dialog(person, "HomeTownFragmentDialog");
        ((WheelView) home.findViewById(R.id.wv_province)).setCurrentItem(2);
        ((WheelView) home.findViewById(R.id.wv_city)).setCurrentItem(1);
        home.findViewById(R.id.ok_tv).performClick();
        ((TextView) person.findViewById(R.id.mine_person_nickname_edittext)).setText("小明");
        person.findViewById(R.id.mine_person_woman_radio_btn).performClick();
        person.findViewById(R.id.right_layout).performClick();
        awaitToast("上传个人信息成功");

        JSONObject user = server.accounts.getUser("13920000002");
        assertEquals("小明", user.getString("u_nickname"));
        assertEquals("2", user.getString("u_sex"));
        assertEquals("80后", user.getString("u_age"));
        assertEquals("广东省 深圳市", user.getString("u_hometown"));
        assertEquals("1011", user.getString("u_profession"));
        // shown again on the profile that the owner home's 我的 opens
        Screens.startLoggedIn("13920000002", "owner").findViewById(R.id.ownerMine).performClick();
        person = (FragmentActivity) Screens.launch(Screens.awaitStarted(PersonInfoActivity.class));
        Screens.awaitTexts(person, "小明", "80后", "广东省 深圳市", "其他");
        assertTrue(((android.widget.RadioButton) person.findViewById(R.id.mine_person_woman_radio_btn)).isChecked());
        Screens.close(person);
        assertTrue(person.isDestroyed());
    }

    @Test
    public void anAvatarIsCroppedUploadedThroughTheQiniuStandInAndSaved() throws Exception {
        FragmentActivity person = openPersonInfo(Screens.startLoggedIn("13920000003", "owner"));
        person.findViewById(R.id.mine_person_row_photos).performClick();
        Activity photos = Screens.launch(Screens.awaitStarted(MyBeautifulPhotosActivity.class));
        photos.findViewById(R.id.avatar).performClick();
        topWindow().findViewById(R.id.gallery).performClick();
        pick(photos, albumPhoto("me.jpg"));
        crop(photos);
        awaitToast("上传头像成功");

        String avatar = server.accounts.getUser("13920000003").getString("u_avatar");
        assertTrue(avatar, avatar.startsWith("http://cdn.example/avatar_"));
        assertTrue(server.uploads.getFile(avatar.substring("http://cdn.example/".length())).length > 0);
        assertEquals(avatar, SharedPrefs.getInstance(photos).getString("avatar_url"));

        // the profile's own avatar opens the same menu; the new one is saved with the profile
        Screens.close(photos);
        person.findViewById(R.id.mine_person_avatar_iv).performClick();
        topWindow().findViewById(R.id.from_gallery).performClick();
        pick(person, albumPhoto("me2.jpg"));
        crop(person);
        awaitToast("头像上传成功");
        person.findViewById(R.id.right_layout).performClick();
        awaitToast("上传个人信息成功");
        String second = server.accounts.getUser("13920000003").getString("u_avatar");
        assertTrue(second, second.startsWith("http://cdn.example/avatar_") && !second.equals(avatar));
    }

    @Test
    public void aLifePhotoIsAddedFromTheAlbumAndDeleted() throws Exception {
        albumPhoto("trip.jpg");
        FragmentActivity person = openPersonInfo(Screens.startLoggedIn("13920000004", "owner"));
        person.findViewById(R.id.mine_person_row_photos).performClick();
        Activity photos = Screens.launch(Screens.awaitStarted(MyBeautifulPhotosActivity.class));
        GridView grid = (GridView) photos.findViewById(R.id.images);
        awaitItems(grid, 1);
        grid.getChildAt(0).findViewById(R.id.base_photo_image).performClick();
        topWindow().findViewById(R.id.select_from_library).performClick();
        Intent dirsStarted = Screens.awaitStarted(SelectPhotosDirActivity.class);
        Activity dirs = Screens.launch(dirsStarted);
        awaitText(dirs.getWindow().getDecorView(), R.id.label2, "1张");
        ListView folders = (ListView) dirs.findViewById(R.id.id_list_dir);
        folders.performItemClick(folders.getChildAt(0), 0, 0);
        Intent pickerStarted = Screens.awaitStarted(PhotosActivity.class);
        Activity picker = Screens.launch(pickerStarted);
        ((GridView) picker.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.base_photo_image).performClick();
        picker.findViewById(R.id.right_layout).performClick();
        awaitToast("图片上传成功");
        awaitPics("13920000004", 1);
        returnResult(dirs, pickerStarted, picker);
        returnResult(photos, dirsStarted, dirs);
        awaitItems(grid, 2);

        String url = server.accounts.getUser("13920000004").getJSONArray("pic_list").getString(0);
        assertTrue(server.uploads.getFile(url.substring("http://cdn.example/".length())).length > 0);
        assertEquals(url, grid.getChildAt(0).getTag());
        // his user page shows it; tapped, it opens in the pager, whose one page loads it
        GridView onPage = (GridView) userPage(server.accounts.getUser("13920000004")).findViewById(R.id.userInfoPhotoGridView);
        awaitItems(onPage, 1);
        onPage.performItemClick(onPage.getChildAt(0), 0, 0);
        Activity pager = Screens.launch(Screens.awaitStarted(ImagePagerActivity.class));
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
        String loading = ImageLoader.getInstance().getLoadingUriForView((ImageView) pager.findViewById(R.id.image));
        assertTrue(loading, loading.startsWith(url));
        // shown big, the photo's menu sets it as his avatar
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent bigStarted = Screens.awaitStarted(ShowBigPhotoActivity.class);
        Activity big = Screens.launch(bigStarted);
        big.findViewById(R.id.big_photo).performLongClick();
        topWindow().findViewById(R.id.replace_photo).performClick();
        awaitToast("设置头像成功");
        awaitFinished(big);
        returnResult(photos, bigStarted, big);
        assertEquals(url, server.accounts.getUser("13920000004").getString("u_avatar"));
        loading = ImageLoader.getInstance().getLoadingUriForView((ImageView) photos.findViewById(R.id.avatar));
        assertTrue(loading, loading.startsWith(url));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        bigStarted = Screens.awaitStarted(ShowBigPhotoActivity.class);
        big = Screens.launch(bigStarted);
        big.findViewById(R.id.big_photo).performLongClick();
        topWindow().findViewById(R.id.select_from_library).performClick();
        awaitToast("照片删除成功");
        returnResult(photos, bigStarted, big);
        Screens.idle(300);

        assertEquals(0, server.accounts.getUser("13920000004").getJSONArray("pic_list").length());
        assertEquals("add", grid.getChildAt(0).getTag());
    }
}
