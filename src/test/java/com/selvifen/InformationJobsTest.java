package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.activity.AdvertisementActivity;
import com.selvifen.activity.LookBigPicActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.activity.ReplyActivity;
import com.selvifen.activity.SystemMsgActivity;
import com.selvifen.activity.TellFriendsActivity;
import com.selvifen.activity.WebActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.setting.activity.AboutUsActivity;
import com.selvifen.setting.activity.ProtocolActivity;
import com.selvifen.setting.activity.SettingActivity;
import com.selvifen.setting.activity.WeiweiAnswersActivity;
import com.selvifen.util.AppUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** The information jobs: system messages, banners and web pages, settings, help and feedback, the start-up
 * ad, through the real screens and ApiClient over HTTP to the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    @After
    public void takeDownTheAd() {
        // the server is shared: the next test's start-up must not meet this test's advertisement
        server.notices.takeDownStartUpAd();
    }

    /** opens the side menu of the main screen */
    private static MainActivity openMenu(MainActivity main) throws Exception {
        main.findViewById(R.id.menu_avatar_layout).performClick();
        Screens.idle(200);
        return main;
    }

    /** opens the settings from the side menu of a logged-in passenger */
    private static Activity openSettings(String phone) throws Exception {
        openMenu(Screens.startLoggedIn(phone, "passenger")).findViewById(R.id.setting).performClick();
        return Screens.launch(Screens.awaitStarted(SettingActivity.class));
    }

    private static String lastLoadedUrl(Activity screen, int webView) {
        return Shadows.shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void aPostedSystemMessageLightsTheMenuDotAndIsListedWhenOpened() throws Exception {
        server.notices.postSystemMessage("系统维护通知：今晚十点暂停服务");
        MainActivity main = openMenu(Screens.startLoggedIn("13922000001", "passenger"));
        View redDot = main.findViewById(R.id.img_redpadkage);
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline
                && redDot.getVisibility() != View.VISIBLE; ) {
            Screens.idle(50);
        }
        assertEquals(View.VISIBLE, redDot.getVisibility());

        main.findViewById(R.id.message_manage).performClick();
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(SystemMsgActivity.class)), "系统维护通知：今晚十点暂停服务");
        assertEquals(View.GONE, redDot.getVisibility());
    }

    @Test
    public void aBannerOfThePassengerHomeOpensItsPageInTheWebScreen() throws Exception {
        server.notices.addBanner("1", "春运拼车季", "drawable://" + R.drawable.home_banner,
                "http://www.carpool.example/activity/spring.html");
        ViewGroup banner = (ViewGroup) Screens.startLoggedIn("13922000002", "passenger").findViewById(R.id.bannerContainer);
        ViewPager pager = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        // the pages of the server's banners take taps; the built-in picture shown before the answer does not
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline
                && !pager.getChildAt(0).hasOnClickListeners(); ) {
            Screens.idle(50);
        }
        pager.getChildAt(0).performClick();

        Activity web = Screens.launch(Screens.awaitStarted(WebActivity.class));
        assertTrue(Screens.visibleTexts(web).contains("春运拼车季"));
        assertEquals("http://www.carpool.example/activity/spring.html",
                Shadows.shadowOf((WebView) web.findViewById(R.id.wv_action_web)).getLastLoadedUrl());
    }

    @Test
    public void theSettingsOpenTheFaqPagesOfBothRolesAndTheProtocolPages() throws Exception {
        Activity setting = openSettings("13922000003");
        setting.findViewById(R.id.useRule).performClick();
        Activity faq = Screens.launch(Screens.awaitStarted(WeiweiAnswersActivity.class));
        assertEquals("http://m.rideshare.example/banner/QAchezhu.html", lastLoadedUrl(faq, R.id.webView));
        faq.findViewById(R.id.tv_course).performClick();
        assertEquals("http://m.rideshare.example/banner/QAchengke.html", lastLoadedUrl(faq, R.id.webView));

        setting.findViewById(R.id.rl_protocol).performClick();
        Screens.launch(Screens.awaitStarted(ProtocolActivity.class)).findViewById(R.id.byApp).performClick();
        Activity page = Screens.launch(Screens.awaitStarted(WebActivity.class));
        assertTrue(Screens.visibleTexts(page).contains("顺风车合乘协议"));
        assertEquals(page.getString(R.string.adress_insuranceProtocal), lastLoadedUrl(page, R.id.wv_action_web));

        // the owner home's 拼车规则: the rules page
        Screens.startLoggedIn("13922000003", "owner").findViewById(R.id.ownerPincheRules).performClick();
        page = Screens.launch(Screens.awaitStarted(WebActivity.class));
        assertTrue(Screens.visibleTexts(page).contains("使用规则说明"));
        assertEquals(page.getString(R.string.adress_userrule), lastLoadedUrl(page, R.id.wv_action_web));
    }

    @Test
    public void aFeedbackReplyIsSentAndListedAndAnEmptyOneIsNotSent() throws Exception {
        openSettings("13922000004").findViewById(R.id.rl_reply).performClick();
        Activity feedback = Screens.launch(Screens.awaitStarted(ReplyActivity.class));
        List<Reply> conversation = new FeedbackAgent(feedback).getDefaultConversation().getReplyList();
        int replies = conversation.size();
        feedback.findViewById(R.id.btn_send_reply).performClick();
        assertEquals(replies, conversation.size());

        ((EditText) feedback.findViewById(R.id.et_reply)).setText("希望晚上也能拼到车");
        feedback.findViewById(R.id.btn_send_reply).performClick();
        Screens.idle(300);
        assertEquals(replies + 1, conversation.size());
        assertTrue(Screens.visibleTexts(feedback).contains("希望晚上也能拼到车"));
    }

    @Test
    public void aboutShowsTheVersionFindsNoUpdateAndDialsTheHotlineAndRateAndShareOpenTheirScreens() throws Exception {
        Activity setting = openSettings("13922000005");
        setting.findViewById(R.id.rl_about).performClick();
        FragmentActivity about = (FragmentActivity) Screens.launch(Screens.awaitStarted(AboutUsActivity.class));
        assertTrue(Screens.visibleTexts(about).contains("顺风车 V" + AppUtils.getVersionName(about)));
        about.findViewById(R.id.ll_update).performClick();
        assertEquals("已经是最新版", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.ll_join_in).performClick();
        Screens.idle(200);
        DialogFragment dialog = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("cancelAlertDialog");
        dialog.getView().findViewById(R.id.dialog_tv_ok).performClick();
        Intent dial = Screens.awaitStartedActivity(1000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // with a market app on the phone, rating opens the app's page there
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelrovio.vv"));
        ResolveInfo marketApp = new ResolveInfo();
        marketApp.activityInfo = new ActivityInfo();
        marketApp.activityInfo.packageName = "com.example.market";
        marketApp.activityInfo.name = "Market";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, marketApp);
        setting.findViewById(R.id.rl_rate).performClick();
        assertEquals(market.getData(), Screens.awaitStartedActivity(1000).getData());

        setting.findViewById(R.id.rl_tell_friends).performClick();
        assertTrue(Screens.visibleTexts(Screens.launch(Screens.awaitStarted(TellFriendsActivity.class))).contains("告诉朋友"));
    }

    @Test
    public void theBigPictureScreenLoadsTheImageItIsGivenAndATapClosesIt() throws Exception {
        // nothing in the program starts LookBigPicActivity: launched with its extra
        Intent look = new Intent(RuntimeEnvironment.getApplication(), LookBigPicActivity.class);
        Activity big = Screens.launch(new Intent(look).putExtra("imagePath", "http://cdn.example/licence.jpg"));
        ImageView image = (ImageView) big.findViewById(R.id.iv_full_screen);
        String loading = ImageLoader.getInstance().getLoadingUriForView(image);
        assertTrue(loading, loading.startsWith("http://cdn.example/licence.jpg"));
        image.performClick();
        assertTrue(big.isFinishing());
        // given none, it shows the placeholder picture
        ImageView none = (ImageView) Screens.launch(look).findViewById(R.id.iv_full_screen);
        assertEquals(R.drawable.load_w, Shadows.shadowOf(none.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anAdPutUpIsSavedAtOneStartAndShownForThreeSecondsAtTheNextBeforeMain() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB), "png", png);
        server.notices.putUpStartUpAd(png.toByteArray());
        // this start, from the launcher to Main, learns of the ad and saves its image
        Screens.startLoggedIn("13922000006", "passenger");
        String adPath = null;
        for (long deadline = System.currentTimeMillis() + 10000; adPath == null && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
            adPath = RuntimeEnvironment.getApplication().getSharedPreferences("ad", 0).getString("adPath", null);
        }
        assertEquals(png.size(), new File(adPath).length());

        Screens.launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelrovio.vv"));
        Activity ad = Screens.launch(Screens.awaitStarted(AdvertisementActivity.class));
        Bitmap shown = ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.ad_view_img)).getDrawable()).getBitmap();
        assertEquals(adPath, Shadows.shadowOf(shown).getCreatedFromPath());
        long shownAt = android.os.SystemClock.uptimeMillis();
        Screens.launch(Screens.awaitStarted(MainActivity.class));
        assertTrue(android.os.SystemClock.uptimeMillis() - shownAt >= 3000);
    }
}
