/*
 * Lets the flow tests drive the app as a user would. Taps and drags are sent as touch events
 * through a view's window, and waits run the main looper and the Rx test clock until a condition
 * holds. Rx timers run on the shared TIME, installed by useTestTime, and every click or wait moves
 * it on, so throttles and countdowns pass without waiting in real time. Robolectric only records
 * the screens the app starts: opened reads that record and next builds the activity.
 */
package com.valdelor.lite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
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
        // Every computation scheduler the app asks for becomes TIME; other schedulers are left as
        // they were.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> TIME);
    }

    /**
     * Runs the main looper until the condition holds (the app's requests run on other threads),
     * its clock going on with the wall clock's, so what the app does after a delay happens too.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 15 s of wall time, because the app's requests answer on their own
        // threads at their own pace.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round moves the looper clock and TIME by 10 ms, then sleeps 10 ms of real time,
            // so both clocks keep pace with the wall clock; a condition already true returns after
            // one round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            TIME.advanceTimeBy(10, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            // The timeout is checked only after the condition failed, so a condition met on the
            // last round still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Waits until the app opens this screen (named by class); returns how it was asked to. */
    public static Intent opened(String screen) throws InterruptedException {
        // A one-element array lets the lambda keep the last intent it read.
        Intent[] started = new Intent[1];
        // Each poll takes one started intent off the queue; intents for other screens, or with no
        // component, are consumed and dropped while waiting for the named one.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && screen.equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    public static Intent opened(Class<? extends Activity> screen) throws InterruptedException {
        return opened(screen.getName());
    }

    /** The screen the app opens next, created as Android would create it. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // setup runs create, start, postCreate, resume and visible, so the views are laid out and
        // can be tapped.
        return Robolectric.buildActivity(screen, opened(screen)).setup().get();
    }

    /**
     * A finger's tap, a second after the last one (the app throttles clicks): the screen scrolled
     * to the view as a finger would, then a touch down and up at its centre, dispatched through
     * the window that shows it (the activity's, a dialog's or a popup's). A view with no size, out
     * of the window or under another view is not reached.
     */
    public static void click(View view) {
        // A full second on TIME clears the app's click throttling between taps.
        TIME.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Asks the parents to scroll the whole view into sight at once; the looper runs afterwards
        // so the scroll is done before the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Names the view by its resource name when it has an id.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId());
        assertTrue(name + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // The tap goes to the view's centre in window coordinates; a centre outside the window
        // fails instead of tapping nothing.
        assertTrue(name + " is out of the window at " + x + "," + y,
                x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Something at that point must consume the down, so a covering view or a dead spot fails
        // instead of passing silently.
        assertTrue("nothing at " + name + " takes the tap", window.dispatchTouchEvent(down));
        // The up follows 50 ms later at the same point, completing the tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's drag of the float button the app lays over every screen (the proxy lines'
     * "加速", at the window's right edge) down or up to this share of the window's height, as a
     * person moves it off a control it covers; the app keeps it there on the next screens.
     */
    public static void dragFloat(Activity screen, float height) {
        // The float view registered under TAG_FLOAT_VIEW has its own window, so the events go to
        // its root view.
        View button = com.lzf.easyfloat.EasyFloat.getFloatView(screen, "TAG_FLOAT_VIEW");
        View window = button.getRootView();
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        // Distance from the button's centre to the target; in a 1280 px window with height 0.8 the
        // target is 1024, so a centre at 400 moves by 624, in two steps of 312.
        float dy = window.getHeight() * height - y;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two moves, halfway and then the full way, each 50 ms after the last, make the gesture a
        // drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app shows this toast. */
    public static void toast(String text) throws InterruptedException {
        // Only the latest toast counts; an earlier toast with this text that a later one replaced
        // does not match.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts a view shows, in the order they are laid out. */
    public static List<String> texts(View view) {
        // Depth first: a view's own text comes before its children's, and a view that is not
        // VISIBLE hides its whole subtree.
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
