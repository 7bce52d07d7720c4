/*
 * Robolectric base for the app tests. Before each test it builds a Backend with a version, notes
 * and download address and points API_CORE at its url. After each test it stops that Backend and
 * tears ARouter down. Helpers run the main looper until answers from other threads have been
 * delivered, and read views, dialogs and toasts.
 */
package com.belbevik;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.net.ApiConstance;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: BaseApp starts as on a phone, with the backend stand-in on this machine as its
 * backend. Afterwards ARouter is reset, as a new process would find it, so that the next test's
 * BaseApp initialises it again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend("2.0.0", "修复已知问题", "http://localhost/app.apk");
        // Every URL is built from API_CORE at call time, so setting it here reaches each request
        // the test makes.
        ApiConstance.API_CORE = backend.url();
    }

    @After
    public void stop() {
        backend.stop();
        // Debug mode comes first because ARouter's destroy only takes effect in debug mode.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (work of other threads arrives later). */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each advancing the looper clock 10 ms and sleeping 10 ms, so about 3 s
        // of real waiting before it gives up without failing.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives other threads time to answer, then runs what they posted. */
    protected static void settle() throws InterruptedException {
        // A fixed wait rather than a condition; an answer slower than 300 ms arrives after this
        // idle.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, so the caller sees its effect at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String toastText() {
        // Reads the message view of the last toast; it throws when no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
