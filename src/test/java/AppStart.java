import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.splash.SplashActivity;

/** Starts the app as its launcher does, and waits for what it shows. */
class AppStart {

    /** The stand-in store, started on a free port for each test, with the app pointed at it. */
    static class Store extends ExternalResource {
        private StoreServer server;

        @Override
        protected void before() throws IOException {
            // Port 0 lets the system pick a free port; port() reports the one chosen.
            server = new StoreServer(0, "stubs/store.json");
            // Set in before(), so it is in place before any screen of the test is built.
            System.setProperty("store.url", "http://127.0.0.1:" + server.port() + "/");
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Starts SplashActivity with these preferences saved (key, value, ...); returns what it opens. */
    static Intent splash(String... prefs) {
        // Only created here. The prefs are saved once a context exists and before the splash
        // starts.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        // Pairs of key and value. An odd count throws when reading the missing value.
        for (int i = 0; i < prefs.length; i += 2) {
            SharePreferenceUtils.getInstance().saveString(prefs[i], prefs[i + 1]);
        }
        controller.start().resume().visible();
        // Moves the main looper's clock forward 3 seconds, so tasks posted with up to that delay
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return nextStarted();
    }

    static Intent nextStarted() {
        // Null when nothing was started. Each call takes the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the screen that an intent opens, checking that it is the expected one. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails before building when the intent opens a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the screen through create, start, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** An item of a list, as the list shows it once scrolled to it. */
    static View item(RecyclerView list, int position) {
        // Scrolled first, because only items that are laid out have a view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of one view in each item of a list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Every item, scrolling to each one in turn.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) item(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Does something, and returns the text of the Toast it leads to. */
    static String toastAfter(Runnable action) throws Exception {
        // Counted before the action, so only a new toast ends the wait, even one whose text
        // matches an older toast.
        final int shown = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper, where Retrofit's callbacks arrive, until the condition holds. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // idle runs the callbacks already posted. The sleep gives the server and the HTTP
            // client time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
