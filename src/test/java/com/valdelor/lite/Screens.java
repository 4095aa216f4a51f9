package com.valdelor.lite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** What the tests do on the app's screens: wait for the app, open the screen it starts, tap, read. */
public final class Screens {
    /** The time of the app's Rx timers (click throttling, debouncing, countdowns), moved on by these helpers. */
    public static final TestScheduler TIME = new TestScheduler();

    private Screens() {
    }

    /** Puts the app's Rx timers on {@link #TIME}; a test's @After calls RxJavaPlugins.reset(). */
    public static void useTestTime() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> TIME);
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            TIME.advanceTimeBy(10, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Waits until the app opens this screen (named by class); returns how it was asked to. */
    public static Intent opened(String screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && screen.equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    public static Intent opened(Class<? extends Activity> screen) throws InterruptedException {
        return opened(screen.getName());
    }

    /** The screen the app opens next, created as Android would create it. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, opened(screen)).setup().get();
    }

    /** A tap, a second after the last one (the app throttles clicks). */
    public static void click(View view) {
        TIME.advanceTimeBy(1, TimeUnit.SECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app shows this toast. */
    public static void toast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts a view shows, in the order they are laid out. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
