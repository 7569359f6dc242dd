/*
 * Plays the opening and ending screens under Robolectric as a player would, using helpers
 * inherited from GameTestBase. Each movie follows one pattern. Check is off while the movie runs.
 * When the movie ends, Check comes back on and a given message image is showing. Each later Check
 * tap moves CurrentMsg on by exactly one image. The tap after a turn's last message hides the
 * message and turns Check off again as the next movie starts. The ending test seeds the saved
 * place before loading, then checks the preferences, the clear flag and the links fired by the
 * rate and share buttons.
 */
package com.evveria.pienhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

import java.net.URLEncoder;

/** The opening and ending movies: Check steps through the messages and is off while a movie runs. */
public class MovieTest extends GameTestBase {

    /**
     * Timeout in milliseconds given to waitUntil and nextScreen for each movie to finish.
     */
    static final long MOVIE_MAX = 60000;

    /**
     * The Check button's enabled state shows whether the screen takes input, so it tells a running
     * movie from a finished one.
     */
    static boolean checkEnabled(Activity screen) {
        return screen.findViewById(R.id.ButtonCheck).isEnabled();
    }

    /**
     * Checks both the message id in the shared access() state and that the Msg view is visible, so
     * a message that is recorded but not on screen fails.
     */
    static void assertShows(Activity screen, int msg) {
        assertEquals(msg, access().CurrentMsg);
        assertTrue(shown(screen, R.id.Msg));
    }

    /** A movie runs with Check off (a tap is refused) and ends on its message with Check on. */
    static void movieEndsOn(Activity screen, int msg) {
        // Must run straight after the tap or load that started the movie: Check being off here
        // proves the movie is still playing.
        assertFalse(checkEnabled(screen));
        waitUntil("Check enabled after the movie", () -> checkEnabled(screen), MOVIE_MAX);
        assertShows(screen, msg);
    }

    /**
     * Each tap must move on exactly one message, so msgs lists every message of a turn in order;
     * an empty list taps nothing.
     */
    static void tapThrough(Activity screen, int... msgs) {
        for (int msg : msgs) {
            click(screen, R.id.ButtonCheck);
            assertShows(screen, msg);
        }
    }

    /** The tap after a turn's last message hides it and starts the next movie. */
    static void tapStartsMovie(Activity screen) {
        click(screen, R.id.ButtonCheck);
        // The message disappears at once, before the movie has run.
        assertFalse(shown(screen, R.id.Msg));
        assertFalse(checkEnabled(screen));
    }

    /** J11: a new game plays the opening, then play starts at map0201 (5,9) facing up. */
    @Test
    public void newGameOpeningLeadsIntoPlay() {
        newGame();
        nextScreen(open(PLoading.class).get(), POpening.class, 10000);

        POpening opening = open(POpening.class).get();
        // The opening begins with a movie, so no message shows before it.
        assertFalse(shown(opening, R.id.Msg));
        movieEndsOn(opening, R.drawable.msgop01);
        tapThrough(opening, R.drawable.msgop02, R.drawable.msgop03, R.drawable.msgop04, R.drawable.msgop05);
        tapStartsMovie(opening);
        movieEndsOn(opening, R.drawable.msgop06);
        tapThrough(opening, R.drawable.msgop07, R.drawable.msgop08);
        tapStartsMovie(opening);
        movieEndsOn(opening, R.drawable.msgop09);
        tapThrough(opening, R.drawable.msgop10, R.drawable.msgop11, R.drawable.msgop12, R.drawable.msgop13,
                R.drawable.msgop14, R.drawable.msgop15, R.drawable.msgop16, R.drawable.msgop17, R.drawable.msgop18);
        tapStartsMovie(opening);

        // After the third turn's last tap, the final movie leads back to PLoading in "Load" mode
        // and the opening finishes.
        nextScreen(opening, PLoading.class, MOVIE_MAX);
        assertEquals("Load", access().LoadType);
        assertTrue(opening.isFinishing());
        nextScreen(open(PLoading.class).get(), PPlay.class, 10000);

        MapOperation map = open(PPlay.class).get().MapOperation;
        assertEquals("map0201", map.NowMap);
        assertEquals(5, map.NowPlaceX);
        assertEquals(9, map.NowPlaceY);
        assertEquals(8, map.NowDirection);
        // The sprite's level is the direction times ten, so facing up (8) gives 80.
        assertEquals(80, map.ImageChr.getDrawable().getLevel());
    }

    /** J35: the ending plays through, saves the clear and offers rating and sharing. */
    @Test
    public void endingPlaysThroughAndSavesTheClear() throws Exception {
        newGame();
        // As PPlay leaves it on the ending tile: that tile saved, LoadType "End".
        prefs().edit().putString("SaveMap", "map0501").putInt("SavePlaceX", 9).putInt("SavePlaceY", 1)
                .putInt("SaveDirection", 6).commit();
        // With LoadType "End", PLoading leads to PEnding rather than to play.
        access().LoadType = "End";
        nextScreen(open(PLoading.class).get(), PEnding.class, 10000);

        PEnding ending = open(PEnding.class).get();
        // Opening PEnding replaces the seeded map0501 (9,1) facing 6 with the start of play:
        // map0201 (5,9) facing 8.
        assertEquals("map0201", prefs().getString("SaveMap", ""));
        assertEquals(5, prefs().getInt("SavePlaceX", 0));
        assertEquals(9, prefs().getInt("SavePlaceY", 0));
        assertEquals(8, prefs().getInt("SaveDirection", 0));

        assertFalse(shown(ending, R.id.Msg));
        movieEndsOn(ending, R.drawable.msged01);
        tapStartsMovie(ending);
        movieEndsOn(ending, R.drawable.msged02);
        tapThrough(ending, R.drawable.msged03, R.drawable.msged04, R.drawable.msged05, R.drawable.msged06,
                R.drawable.msged07, R.drawable.msged08, R.drawable.msged09, R.drawable.msged10,
                R.drawable.msged11, R.drawable.msged12, R.drawable.msged13, R.drawable.msged14);
        tapStartsMovie(ending);

        // The last movie shows its messages by itself; Check stays off and nothing is offered yet.
        for (int msg : new int[] {R.drawable.msged15, R.drawable.msged16, R.drawable.msged17}) {
            // These messages come by themselves during the last movie, so the test waits for each
            // one rather than tapping.
            waitUntil("message " + msg, () -> access().CurrentMsg == msg && shown(ending, R.id.Msg), MOVIE_MAX);
            assertFalse(checkEnabled(ending));
            assertFalse(shown(ending, R.id.ButtonRate));
        }
        // The clear is not stored yet while the last movie runs.
        assertTrue(prefs().getString("DictFlag", "").contains("\"Clear\":false"));

        waitUntil("rate and share buttons", () -> shown(ending, R.id.ButtonRate), MOVIE_MAX);
        // The clear is stored once the rate button appears, after the movie ends.
        assertTrue(prefs().getString("DictFlag", "").contains("\"Clear\":true"));
        assertTrue(shown(ending, R.id.ImageViewCongratulations));
        assertTrue(shown(ending, R.id.ImageViewNoticeRate));
        assertTrue(shown(ending, R.id.ImageViewNoticeIntroduce));
        assertTrue(shown(ending, R.id.ButtonTwitter));

        click(ending, R.id.ButtonRate);
        assertEquals(ending.getString(R.string.GooglePlayPien1), shadowOf(ending).getNextStartedActivity().getDataString());
        String text = "";
        for (int part : new int[] {R.string.PleaseMsg, R.string.PleaseDLiOS, R.string.PleaseURLiOS,
                R.string.PleaseDLAndroid, R.string.PleaseURLAndroid, R.string.PleaseHash}) {
            // Each part is URL-encoded on its own and appended, then the whole is added to
            // TwitterURL.
            text += URLEncoder.encode(ending.getString(part), "UTF-8");
        }
        click(ending, R.id.ButtonTwitter);
        assertEquals(ending.getString(R.string.TwitterURL) + text, shadowOf(ending).getNextStartedActivity().getDataString());
        // Sharing starts another activity but leaves the ending screen open.
        assertFalse(ending.isFinishing());
    }
}
