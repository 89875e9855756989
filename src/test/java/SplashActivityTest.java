/*
 * Robolectric tests of the splash screen's delayed start, driven by advancing the paused main
 * looper. With no saved language, a dialog asks for one after the delay, and the choice is saved,
 * applied to the locale and followed by sign-in. With a language saved, sign-in opens at 3000 ms,
 * or home when USER_DATA is set. Pausing and resuming within the delay still gives a single start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.home.HomeActivity;
import zensavan.dmshopy.login.SigninActivity;
import zensavan.dmshopy.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartAsksForTheLanguageAndHindiOpensSignin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 3000 ms of main-looper time, the language dialog is expected to be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The view with id ll_arabic is the choice the test expects to save "hindi".
        dialog.findViewById(R.id.ll_arabic).performClick();

        assertEquals("hindi", SharePreferenceUtils.getInstance().getString("LANGUAGE"));
        // The choice also switches the activity's configuration locale to "hi".
        assertEquals("hi", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(SigninActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartOpensSigninWithoutUserAndHomeWithOneAfterTheTimeout() {
        // A splash that is only created comes before the first use of SharePreferenceUtils, so the
        // language can be saved before the splash under test starts.
        Robolectric.buildActivity(SplashActivity.class).create();
        SharePreferenceUtils.getInstance().saveString("LANGUAGE", "default");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // At 2900 ms nothing has started, and 100 ms more reaches 3000 ms, when sign-in opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(AppStart.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SigninActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());

        // With USER_DATA saved, the next screen is home.
        Intent next = AppStart.splash("USER_DATA", "5");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingAndComingBackWithinTheTimeoutOpensTheNextScreenOnce() {
        Robolectric.buildActivity(SplashActivity.class).create();
        SharePreferenceUtils.getInstance().saveString("LANGUAGE", "default");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The splash is paused and resumed at 1000 ms, and the following 3000 ms covers any delay
        // that restarts on resume.
        splash.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(SigninActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // A second start would show up here, and none is expected.
        assertNull(AppStart.nextStarted());
    }
}
