/*
 * Checks the menu screen after a cold launch. New Game writes a fresh save and routes through
 * PLoading, Load Game picks a load type from the save, and PLoading maps that type to the next
 * screen. The panels open store, rating and share links and disable the main buttons while shown.
 * tapEye sends raw touches at the eye positions to enter the secret sequence.
 */
package com.evveria.pienhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/** The menu: new game, continue, the other-game and please panels, share links, the eye secret. */
public class MenuTest extends GameTestBase {

    /**
     * A fresh menu, opened after launch() for each test.
     */
    PMenu menu;

    @Before
    public void startMenu() {
        launch();
        menu = open(PMenu.class).get();
    }

    /** A new game over no save starts at once; afterwards the menu offers Load Game. */
    @Test
    public void newGameWithoutSaveStartsTheOpening() {
        click(menu, R.id.ButtonNewGame);

        AppDelegate access = access();
        assertEquals("New", access.LoadType);
        // The fresh save is map0201 at (5,9) with direction 8, written to the prefs before the
        // next screen starts.
        assertEquals("map0201", prefs().getString("SaveMap", ""));
        assertEquals(5, prefs().getInt("SavePlaceX", 0));
        assertEquals(9, prefs().getInt("SavePlaceY", 0));
        assertEquals(8, prefs().getInt("SaveDirection", 0));
        // SaveExit is saved as true here, while launch loads it as false.
        assertTrue(prefs().getString("DictFlag", "").contains("\"SaveExit\":true"));
        assertTrue(prefs().getString("DictOther", "").contains("\"PanelSpace\":-1"));
        nextScreen(menu, PLoading.class, 100);
        // The menu finishes once it hands on to PLoading.
        assertTrue(menu.isFinishing());

        PMenu again = open(PMenu.class).get();
        assertTrue(shown(again, R.id.ButtonLoadGame));
    }

    /** Over a save, New Game asks first: Cancel keeps the save, OK starts afresh. */
    @Test
    public void newGameOverSaveAsksBeforeOverwriting() {
        click(menu, R.id.ButtonNewGame);
        nextScreen(menu, PLoading.class, 100);
        // Changing the saved map marks the save, so the test can tell whether OK or Cancel
        // overwrote it.
        prefs().edit().putString("SaveMap", "map0210").commit();

        PMenu second = open(PMenu.class).get();
        click(second, R.id.ButtonNewGame);
        assertTrue(shown(second, R.id.ImageViewNoticeNewGame));
        // While the notice shows, Load Game is disabled and no screen starts.
        assertFalse(second.findViewById(R.id.ButtonLoadGame).isEnabled());
        assertNull(shadowOf(second).getNextStartedActivity());

        click(second, R.id.ButtonCancel);
        assertFalse(shown(second, R.id.ImageViewNoticeNewGame));
        assertEquals("map0210", prefs().getString("SaveMap", ""));

        click(second, R.id.ButtonNewGame);
        click(second, R.id.ButtonOK);
        // OK writes the fresh map0201 save over map0210 and starts a new game.
        assertEquals("map0201", prefs().getString("SaveMap", ""));
        assertEquals("New", access().LoadType);
        nextScreen(second, PLoading.class, 100);
    }

    /** Load Game resumes play, or replays the ending once the game was cleared. */
    @Test
    public void loadGameResumesPlayOrReplaysTheEnding() {
        click(menu, R.id.ButtonNewGame);
        nextScreen(menu, PLoading.class, 100);

        PMenu second = open(PMenu.class).get();
        click(second, R.id.ButtonLoadGame);
        assertEquals("Load", access().LoadType);
        nextScreen(second, PLoading.class, 100);

        // A Clear flag makes Load Game ask for the ending instead of play.
        access().DictFlag.put("Clear", true);
        PMenu third = open(PMenu.class).get();
        click(third, R.id.ButtonLoadGame);
        assertEquals("Clear", access().LoadType);
    }

    /** PLoading waits half a second, then opens the screen that the load type names. */
    @Test
    public void loadingRoutesByLoadType() {
        String[] types = {"New", "Load", "End", "Clear"};
        // Each type maps to its screen by index: New opens POpening, Load opens PPlay, and both
        // End and Clear open PEnding.
        Class<?>[] screens = {POpening.class, PPlay.class, PEnding.class, PEnding.class};
        for (int i = 0; i < types.length; i++) {
            access().LoadType = types[i];
            PLoading loading = Robolectric.buildActivity(PLoading.class).setup().get();
            // 3000 ms leaves room beyond the half-second wait for the looper to fire the start.
            nextScreen(loading, screens[i], 3000);
        }

        access().LoadType = "";
        PLoading stray = Robolectric.buildActivity(PLoading.class).setup().get();
        // An unknown type starts nothing even after twice the half-second wait.
        pump(1000);
        assertNull(shadowOf(stray).getNextStartedActivity());
    }

    /** A screen opened before the launcher ran goes back to the launcher. */
    @Test
    public void screensBeforeLaunchGoBackToTheLauncher() {
        // Clearing FirstLaunch, which launch() set in startMenu, makes PLoading act as if the
        // launcher never ran.
        access().FirstLaunch = false;
        ActivityController<PLoading> loading = Robolectric.buildActivity(PLoading.class).setup();
        nextScreen(loading.get(), PLaunch.class, 100);
    }

    @Test
    public void otherGamePanelOpensTheStoreLink() {
        click(menu, R.id.ButtonOtherGame);
        assertTrue(shown(menu, R.id.ImageViewNoticePien2));
        assertFalse(menu.findViewById(R.id.ButtonNewGame).isEnabled());

        click(menu, R.id.ButtonPien2);
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link is a view intent carrying the Pien2 store address from the string resources.
        assertEquals(menu.getString(R.string.GooglePlayPien2), link.getDataString());

        click(menu, R.id.ButtonBack);
        assertFalse(shown(menu, R.id.ImageViewNoticePien2));
        assertTrue(menu.findViewById(R.id.ButtonNewGame).isEnabled());
    }

    @Test
    public void pleasePanelRatesAndShares() throws Exception {
        click(menu, R.id.ButtonPlease);
        assertTrue(shown(menu, R.id.ImageViewNoticeRate));

        click(menu, R.id.ButtonRate);
        assertEquals(menu.getString(R.string.GooglePlayPien1), shadowOf(menu).getNextStartedActivity().getDataString());

        // The share text is each of the five strings URL-encoded on its own and then joined;
        // Twitter adds the encoded hashtag string, and LINE does not.
        String text = URLEncoder.encode(menu.getString(R.string.PleaseMsg), "UTF-8")
                + URLEncoder.encode(menu.getString(R.string.PleaseDLiOS), "UTF-8")
                + URLEncoder.encode(menu.getString(R.string.PleaseURLiOS), "UTF-8")
                + URLEncoder.encode(menu.getString(R.string.PleaseDLAndroid), "UTF-8")
                + URLEncoder.encode(menu.getString(R.string.PleaseURLAndroid), "UTF-8");
        click(menu, R.id.ButtonTwitter);
        assertEquals(menu.getString(R.string.TwitterURL) + text + URLEncoder.encode(menu.getString(R.string.PleaseHash), "UTF-8"),
                shadowOf(menu).getNextStartedActivity().getDataString());
        // performClick skips the shown-and-enabled check that click makes.
        menu.findViewById(R.id.ButtonLine).performClick();
        assertEquals(menu.getString(R.string.LineURL) + text, shadowOf(menu).getNextStartedActivity().getDataString());
    }

    static void tapEye(Activity menu, PMenu geometry, boolean left) {
        // Left eye and right eye differ only in x; y adds twice AdHeight to the geometry's PY(25)
        // value.
        int x = geometry.PX(left ? 35 : 65);
        int y = geometry.PY(25) + access().AdHeight * 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make one tap, sent through the activity's
        // touch dispatch.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Tapping the eyes R L L R R R L L R opens the secret; a wrong tap starts over. */
    @Test
    public void eyeSequenceOpensTheSecret() {
        // The first eight taps go wrong at the eighth, R where L is needed, so the full correct
        // sequence must then succeed from scratch.
        String wrongThenRight = "RLLRRRLR" + "RLLRRRLLR";
        for (char eye : wrongThenRight.toCharArray()) {
            // This is checked before each tap, so neither the wrong run nor any prefix of the
            // right one opens the secret.
            assertFalse(shown(menu, R.id.ImageViewTPG));
            tapEye(menu, menu, eye == 'L');
        }
        assertTrue(shown(menu, R.id.ImageViewTPG));
        // While the secret image shows, New Game is disabled.
        assertFalse(menu.findViewById(R.id.ButtonNewGame).isEnabled());

        click(menu, R.id.ButtonClose);
        assertFalse(shown(menu, R.id.ImageViewTPG));
    }
}
