/*
 * Drives the launcher flow under Robolectric, following each started Intent by building the next
 * activity from it. Three tests start ThemeActivity from the package's launch intent; the refusal
 * test builds the last onboarding screen directly. Shared preferences link the screens: a "count"
 * of 1 marks finished onboarding and sends later starts to the ad or main screen, while "pids",
 * "pidstr", "adimage" and "ad_gif" carry what earlier screens chose or fetched. The click, tap and
 * permission helpers idle the main looper afterwards, so posted work, dialogs and toasts exist
 * before the next assertion reads them.
 */
package com.norvaren.zhengbaooncloud.start;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.norvaren.zhengbaooncloud.MainActivity;
import com.norvaren.zhengbaooncloud.R;
import com.norvaren.zhengbaooncloud.TestSupport;
import com.norvaren.zhengbaooncloud.base.GetToken;
import com.norvaren.zhengbaooncloud.ui.activity.AdImageActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ThemeActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ThemeNextActivity;
import com.norvaren.zhengbaooncloud.ui.activity.ThemeNextOneActivity;
import com.norvaren.zhengbaooncloud.ui.fragment.HomeFragment;
import com.norvaren.zhengbaooncloud.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen: onboarding on the first start, the ad screen on later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Preferences are read and written through this context, the same application the activities
     * see.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartAsksSexBirthdayAndInterestsThenOpensMain() {
        ThemeActivity theme = launch();
        // The screen must have asked at least for the phone-state permission; the same request
        // object is answered below.
        ShadowActivity.PermissionsRequest asked = shadowOf(theme).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        answerPermissions(theme, asked, true);
        // no ad and no finished onboarding: the screen stays
        assertNull(shadowOf(theme).getNextStartedActivity());

        // Tapping the birthday row before any sex is chosen only shows a toast, so this checks the
        // required order: sex first, then birthday.
        click(theme.findViewById(R.id.ll_select_birthday));
        assertEquals("选择性别", ShadowToast.getTextOfLatestToast());
        // one way to choose, each sex named once: the row, tapped on its box
        assertEquals(1, shown(theme, "男"));
        assertEquals(0, shown(theme, "内容"));
        // A real touch through the window rather than performClick, so the row's own touch
        // handling decides which box gets checked.
        tap(theme.findViewById(R.id.cb_man));
        assertTrue(((CheckBox) theme.findViewById(R.id.cb_man)).isChecked());
        click(theme.findViewById(R.id.ll_select_birthday));
        // The date dialog is confirmed unchanged, so the birthday is the dialog's default, which
        // the assertion below expects to fall in 1995.
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(theme.findViewById(R.id.tv_next));
        Intent toNext = shadowOf(theme).getNextStartedActivity();
        // Checking the male box yields sex "1" in the Intent.
        assertEquals("1", toNext.getStringExtra("sex"));
        assertTrue(toNext.getStringExtra("birthday").startsWith("1995"));

        ThemeNextActivity next = Robolectric.buildActivity(ThemeNextActivity.class, toNext).setup().get();
        GridView grid = next.findViewById(R.id.gv_classify);
        // The grid fills from a load that finishes later, so its four cells are clicked only once
        // the adapter holds them.
        TestSupport.waitFor(() -> grid.getAdapter().getCount() >= 4);
        for (int i = 0; i < 4; i++) {
            grid.getAdapter().getView(i, null, grid).performClick();
        }
        click(next.findViewById(R.id.tv_next));
        Intent toOne = shadowOf(next).getNextStartedActivity();
        // The chosen categories are both saved under "pids" and passed on as the "pid" extra, and
        // the two must agree.
        assertEquals(toOne.getStringExtra("pid"), SharedPreferencesUtils.getString(app, "pids", ""));

        ThemeNextOneActivity one = Robolectric.buildActivity(ThemeNextOneActivity.class, toOne).setup().get();
        RecyclerView list = one.findViewById(R.id.rl_classify);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 8);
        // i walks every adapter position while n counts only items of view type 1, so the first
        // four such items are clicked and any other type is skipped. With types 0,1,1,0,1,1 the
        // clicks land on 1, 2, 4 and 5 and the loop leaves i at 6.
        int i = 0;
        for (int n = 0; n < 4; i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                list.scrollToPosition(i);
                // Without a layout pass the scrolled-to position has no view holder yet and the
                // lookup below would return null.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the list out
                click(list.findViewHolderForAdapterPosition(i).itemView);
                n++;
            }
        }
        // a ticked item's white name and its check sit on its red background
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // i - 1 is the last item clicked in the loop, because the for step raised i once more
        // after the fourth click.
        View ticked = list.findViewHolderForAdapterPosition(i - 1).itemView;
        int bg = ticked.findViewById(R.id.ll_bg).getHeight();
        assertTrue(bg >= ticked.findViewById(R.id.tv_name).getHeight() && bg >= ticked.findViewById(R.id.iv_image).getHeight());
        click(one.findViewById(R.id.tv_next));
        // Finishing onboarding stores count 1, the same value the later-start tests preset to skip
        // it.
        assertEquals(1, SharedPreferencesUtils.getInt(app, "count", 0));
        // pidstr holds the four ticked sub-interests separated by commas.
        assertEquals(4, SharedPreferencesUtils.getString(app, "pidstr", "").split(",").length);
        Intent toMain = shadowOf(one).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_radio_group);
        // Five tabs, with home checked and its fragment shown, is the screen MainActivity opens
        // on.
        assertEquals(5, tabs.getChildCount());
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
        assertTrue(MainScreenTest.shown(main) instanceof HomeFragment);
    }

    @Test
    public void laterStartShowsTheCachedAdThenMain() throws Exception {
        // the previous start: onboarding done, a token, and MainActivity caching the ad
        SharedPreferencesUtils.saveInt(app, "count", 1);
        // With all four permissions already granted, ThemeActivity has nothing to ask and can move
        // straight on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picture folder must exist before MainActivity can cache the ad file it downloads.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
        // The token comes first, because the ad is fetched through the api.
        token();
        ActivityController<MainActivity> previous = Robolectric.buildActivity(MainActivity.class).setup();
        // The "/none" default names no file, whose length is 0, so the wait lasts until
        // MainActivity has stored a real, non-empty file path.
        TestSupport.waitFor(() -> new File(SharedPreferencesUtils.getString(app, "ad_gif", "/none")).length() > 0);
        // The earlier MainActivity is shut down before the new launch.
        previous.pause().stop().destroy();
        assertEquals("/img/ad.png", SharedPreferencesUtils.getString(app, "adimage", ""));

        ThemeActivity theme = launch();
        // Running the looper's queue lets ThemeActivity act on count 1 and start the ad screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toAd = shadowOf(theme).getNextStartedActivity();
        assertEquals(AdImageActivity.class.getName(), toAd.getComponent().getClassName());
        AdImageActivity ad = Robolectric.buildActivity(AdImageActivity.class, toAd).setup().get();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // AdImageActivity opens with a dialog, and its positive button is pressed before the image
        // is checked.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // the cached file is no GIF: the image is asked from the server's ad address
        assertNotNull(((ImageView) ad.findViewById(R.id.iv_image)).getDrawable());
        // Right after showing the ad, before the countdown has run, nothing has been started yet.
        assertNull(shadowOf(ad).getNextStartedActivity());
        // the countdown ends on MainActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());

        // skip leaves at once
        AdImageActivity again = Robolectric.buildActivity(AdImageActivity.class, toAd).setup().get();
        // The progress area doubles as the skip button, so no countdown time passes before
        // MainActivity starts.
        click(again.findViewById(R.id.ll_progressBar));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartWithoutStoragePermissionGoesToMain() {
        SharedPreferencesUtils.saveInt(app, "count", 1);
        // Only phone state and location are granted, so the screen still asks for the storage
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        ThemeActivity theme = launch();
        // Refusing every asked permission must not leave the user stuck on the start screen.
        answerPermissions(theme, shadowOf(theme).getLastRequestedPermission(), false);
        assertEquals(MainActivity.class.getName(), shadowOf(theme).getNextStartedActivity().getComponent().getClassName());
    }

    /** Fewer than four sub-interests: the screen stays and says what to do. */
    @Test
    public void fewerThanFourInterestsAreRefused() {
        ThemeNextOneActivity one = Robolectric.buildActivity(ThemeNextOneActivity.class,
                new Intent(app, ThemeNextOneActivity.class).putExtra("pid", "1").putExtra("sex", "0").putExtra("birthday", "1990-01-01"))
                .setup().get();
        RecyclerView list = one.findViewById(R.id.rl_classify);
        // Position 1 is clicked below, so the list needs at least two items.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(one.findViewById(R.id.tv_next));
        assertEquals("选择感兴趣的话题", ShadowToast.getTextOfLatestToast());
        // Count stays at the default 0, so nothing marked onboarding as finished.
        assertEquals(0, SharedPreferencesUtils.getInt(app, "count", 0));
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    /** An api token as the app's timer fetches it. */
    public static void token() {
        // Fetches a token the way the app does, then blocks until a non-empty "token" preference
        // shows it arrived.
        GetToken.getToken();
        TestSupport.waitFor(() -> !SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "").isEmpty());
    }

    private ThemeActivity launch() {
        // The launch intent comes from the package manager, so the test also checks that the
        // manifest makes ThemeActivity the launcher screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ThemeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
    }

    /** The user allows or denies what the screen asked for. */
    private void answerPermissions(ThemeActivity theme, ShadowActivity.PermissionsRequest asked, boolean allow) {
        // Consumes the intent of the system's permission screen, so later getNextStartedActivity
        // calls see only what ThemeActivity itself starts.
        shadowOf(theme).getNextStartedActivity(); // the system's permission screen
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so the allow branch
        // leaves the answers as they are.
        int[] answers = new int[asked.requestedPermissions.length];
        if (allow) {
            // Granting in the shadow application too makes later permission checks agree with the
            // answers passed to the callback.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        } else {
            Arrays.fill(answers, PackageManager.PERMISSION_DENIED);
        }
        // The callback is called directly with the request's own code, as the system would after
        // the user answers.
        theme.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        // After performClick the looper is idled, so handlers and toasts posted by the click have
        // run before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of the view, given to its window as the screen gives it. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the screen out
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (40, 100) that is 200 by 60 is tapped at
        // (140, 130).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // The events go to the root view so the normal touch dispatch finds the target, with the
        // finger lifted 50 ms after it went down.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many views on the screen show the text. */
    private static int shown(ThemeActivity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is by contained text and ignores case, so any view whose text includes the
        // string counts.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    public static View button(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match under root; with no match get(0) throws, which fails the test.
        return found.get(0);
    }
}
