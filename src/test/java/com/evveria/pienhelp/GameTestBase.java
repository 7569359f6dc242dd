package com.evveria.pienhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

/**
 * Drives the app as a player would: its own java.util.Timer threads post to the main looper, so
 * the tests wait in real time and run the looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class GameTestBase {

    static AppDelegate access() {
        return (AppDelegate) RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return access().getSharedPreferences("SaveData", Context.MODE_PRIVATE);
    }

    /** A flag as held in memory; an unknown name fails. */
    static boolean flag(String name) {
        Boolean value = access().DictFlag.get(name);
        assertNotNull("unknown flag " + name, value);
        return value;
    }

    /** A flag as saved in the prefs, not as held in memory. */
    static boolean saved(String name) {
        Map<?, ?> flags = new Gson().fromJson(prefs().getString("DictFlag", "{}"), Map.class);
        return Boolean.TRUE.equals(flags.get(name));
    }

    static void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper until the condition holds; fails after maxMs of real time. */
    static void waitUntil(String what, BooleanSupplier condition, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            pump(20);
        }
    }

    /** A tap on a shown, enabled view; ShadowView refuses hidden or disabled ones. */
    static void click(Activity activity, int id) {
        ShadowView.clickOn(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits until the activity starts the next screen, and returns that screen's intent. */
    static Intent nextScreen(Activity activity, Class<?> expected, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            pump(50);
        }
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Cold start: the launcher measures the window and hands on to the menu. */
    static ActivityController<PLaunch> launch() {
        ActivityController<PLaunch> launch = Robolectric.buildActivity(PLaunch.class).setup();
        launch.windowFocusChanged(true);
        nextScreen(launch.get(), PMenu.class, 5000);
        return launch;
    }

    /** Launch, then New Game on the menu: a fresh save at map0201 (5,9) facing up. */
    static void newGame() {
        launch();
        PMenu menu = open(PMenu.class).get();
        click(menu, R.id.ButtonNewGame);
        nextScreen(menu, PLoading.class, 1000);
    }

    /** Opens the play screen with the player on (x,y) of the map, facing the given direction. */
    static ActivityController<PPlay> play(String map, int x, int y, int direction) {
        AppDelegate access = access();
        access.SaveMap = map;
        access.SavePlaceX = x;
        access.SavePlaceY = y;
        access.SaveDirection = direction;
        return open(PPlay.class);
    }

    /** One press of an arrow, as WalkOrder gets it; waits until the step or map change is over. */
    static void walk(PPlay play, int direction) {
        play.MapOperation.WalkOrder(direction);
        waitUntil("walk " + direction, () -> play.MapOperation.WalkOrderReceivable, 10000);
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        controller.windowFocusChanged(true);
        return controller;
    }
}
