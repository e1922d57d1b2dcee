package com.selvifen.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.selvifen.R;
import com.selvifen.Screens;
import com.selvifen.MyBeautifulPhotos.MyBeautifulPhotosActivity;
import com.selvifen.MyBeautifulPhotos.PhotosActivity;
import com.selvifen.MyBeautifulPhotos.SelectPhotosDirActivity;
import com.selvifen.MyBeautifulPhotos.ShowBigPhotoActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.user.activity.PersonInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    private static Activity openPersonInfo(MainActivity main) throws Exception {
        main.findViewById(R.id.menu_avatar_layout).performClick();
        Screens.idle(200);
        main.findViewById(R.id.head_icon).performClick();
        return Screens.launch(Screens.awaitStarted(PersonInfoActivity.class));
    }

    /** the root view of the window shown last (a popup or a dialog) */
    private static View topWindow() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    /** a photo on the device's storage */
    private static File photo(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void explore() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = photo("b.jpg");
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "b.jpg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        System.out.println("INSERT " + RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        MainActivity main = Screens.startLoggedIn("13920000002", "owner");
        Activity person = openPersonInfo(main);
        person.findViewById(R.id.mine_person_row_photos).performClick();
        Activity photos = Screens.launch(Screens.awaitStarted(MyBeautifulPhotosActivity.class));
        Screens.idle(500);
        GridView grid = (GridView) photos.findViewById(R.id.images);
        System.out.println("GRID " + grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.base_photo_image).performClick();
        topWindow().findViewById(R.id.select_from_library).performClick();
        Intent dirIntent = Screens.awaitStarted(SelectPhotosDirActivity.class);
        Activity dirs = Screens.launch(dirIntent);
        Screens.idle(3000);
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) { String st = Arrays.toString(e.getValue()); if (st.contains("MediaScan")) System.out.println("THREAD " + st); }
        System.out.println("DIRS " + Screens.visibleTexts(dirs));
        ListView list = (ListView) dirs.findViewById(R.id.id_list_dir);
        android.database.Cursor c = dirs.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        System.out.println("CURSOR " + c + " " + (c == null ? -1 : c.getCount()) + " " + picture.exists() + " " + picture.getParentFile().list().length);
        System.out.println("ADAPTER " + list.getAdapter() + " " + (list.getAdapter() == null ? -1 : list.getAdapter().getCount()) + " children " + list.getChildCount() + " h " + list.getHeight());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent pick = Screens.awaitStarted(PhotosActivity.class);
        Activity picker = Screens.launch(pick);
        Screens.idle(500);
        GridView files = (GridView) picker.findViewById(R.id.gridview);
        files.getChildAt(0).findViewById(R.id.base_photo_image).performClick();
        picker.findViewById(R.id.right_layout).performClick();
        Screens.idle(3000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + picker.isFinishing() + " " + shadowOf(picker).getResultCode());
        System.out.println("USER " + server.accounts.getUser("13920000002"));
        shadowOf(dirs).receiveResult(pick, 555, null);
        System.out.println("DIRS finishing " + dirs.isFinishing() + " " + shadowOf(dirs).getResultCode());
        shadowOf(photos).receiveResult(dirIntent, 555, null);
        Screens.idle(1000);
        System.out.println("GRID " + grid.getChildCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent big = Screens.awaitStarted(ShowBigPhotoActivity.class);
        Activity shown = Screens.launch(big);
        shown.findViewById(R.id.big_photo).performLongClick();
        topWindow().findViewById(R.id.select_from_library).performClick();
        Screens.idle(1000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + shown.isFinishing() + " " + shadowOf(shown).getResultCode());
        System.out.println("USER " + server.accounts.getUser("13920000002"));
    }
}
