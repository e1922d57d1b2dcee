package com.selvifen.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.Screens;
import com.selvifen.activity.MainActivity;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.util.SharedPrefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** The steps that the profile and car jobs share: the "me" screen from the menu, the device's photo album, the windows
 * that pickers and dialogs open. */
final class ProfileScreens {
    private ProfileScreens() {
    }

    /** menu → avatar → PersonInfoActivity, launched, once the owner home shows the user's statistics (so that the
     * profile that /user_statistics/v2 brings back from the server is kept by the app) */
    static FragmentActivity openPersonInfo(MainActivity main) throws Exception {
        awaitText(main.getWindow().getDecorView(), R.id.distanceTxt, "0.0");
        main.findViewById(R.id.menu_avatar_layout).performClick();
        Screens.idle(200);
        main.findViewById(R.id.head_icon).performClick();
        return (FragmentActivity) Screens.launch(Screens.awaitStarted(PersonInfoActivity.class));
    }

    /** the root view of the window shown last: a popup menu or a dialog */
    static View topWindow() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    /** the view of the dialog fragment shown with this tag */
    static View dialog(FragmentActivity activity, String tag) throws InterruptedException {
        Screens.idle(200);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** a photo taken with the camera, in the device's album (the media store gives its file in the _data column) */
    static Uri albumPhoto(String name) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        row.close();
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return uri;
    }

    /** the album picker that the activity started gives back this photo, once the app holds the upload token that the
     * screens ask /get_token for when they open */
    static void pick(Activity activity, Uri photo) throws Exception {
        Intent picker = Screens.awaitStartedActivity(10000);
        if (picker == null || !Intent.ACTION_PICK.equals(picker.getAction())) {
            throw new AssertionError("expected the album picker, got " + picker);
        }
        long deadline = System.currentTimeMillis() + 10000;
        while (SharedPrefs.getInstance(activity).getString("token").length() == 0 && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** runs the looper until the view of this id under root shows this text; fails after 10 s */
    static void awaitText(View root, int id, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!text.equals(textOf(root.findViewById(id)))) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("expected \"" + text + "\", shown: " + textOf(root.findViewById(id)));
            }
            Screens.idle(50);
        }
    }

    private static String textOf(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** runs the looper until the list or grid shows at least this many items; fails after 10 s */
    static void awaitItems(AbsListView list, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getChildCount() < count) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("expected " + count + " items, shown: " + list.getChildCount());
            }
            Screens.idle(50);
        }
    }

    /** the result the screen set goes back to the screen that started it, without waiting for it to finish (the tag
     * screens keep their result and stay open until the user goes back) */
    static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
