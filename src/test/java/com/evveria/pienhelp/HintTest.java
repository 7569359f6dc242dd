/*
 * Checks the hint screen reached from the play screen after a fresh new game: Hint 1 is free, and
 * Hints 2 and 3 each need the agreement dialog's positive button. hintFromPlay opens the screen
 * and press answers the latest dialog. allThree walks the levels in order, because a later button
 * stays disabled until the one before it was used. The text and picture chosen follow the save's
 * flags.
 */
package com.evveria.pienhelp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The hint screen: a free level, two levels paid with a video, and the step the hint is about. */
public class HintTest extends GameTestBase {

    @Before
    public void startNewGame() {
        newGame();
    }

    /** Taps Hint on the play screen and opens the screen it starts. */
    static PHint hintFromPlay() {
        // Opens a play screen on the save that newGame left, so the hint matches that save's
        // flags.
        PPlay play = open(PPlay.class).get();
        click(play, R.id.ButtonHint);
        Intent next = nextScreen(play, PHint.class, 100);
        // The play screen stays alive under the hint screen rather than finishing.
        assertFalse(play.isFinishing());
        // Builds the hint screen from the intent the play screen sent, so any extras it carries
        // reach PHint.
        return Robolectric.buildActivity(PHint.class, next).setup().get();
    }

    static String text(PHint hint) {
        return ((TextView) hint.findViewById(R.id.TextHint)).getText().toString();
    }

    static boolean enabled(PHint hint, int id) {
        return hint.findViewById(id).isEnabled();
    }

    /**
     * Returns the most recently created alert dialog, or null when none was created in this test.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the open dialog, as the player would. */
    static void press(int which) {
        AlertDialog dialog = dialog();
        // A dismissed dialog would fail here rather than be clicked again.
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        // Runs the main looper so the click's effect is done before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hint 1, then hints 2 and 3 with a watched video each; returns the three texts. */
    static String[] allThree(PHint hint) {
        click(hint, R.id.ButtonHint1);
        String one = text(hint);
        // Level 2 only turns on after level 1, and level 3 after level 2, so the order of these
        // taps matters.
        click(hint, R.id.ButtonHint2);
        press(AlertDialog.BUTTON_POSITIVE);
        String two = text(hint);
        click(hint, R.id.ButtonHint3);
        press(AlertDialog.BUTTON_POSITIVE);
        return new String[] {one, two, text(hint)};
    }

    @Test
    public void playScreenHintGivesThreeLevelsForTheFirstStep() {
        PHint hint = hintFromPlay();
        // On a fresh save no step is finished, so the index is 0 and the texts and picture used
        // end in 00.
        assertEquals(0, hint.CurrentHintIndex);
        assertTrue(enabled(hint, R.id.ButtonHint1));  // the stand-in banner reports loaded at once
        assertFalse(enabled(hint, R.id.ButtonHint2));
        assertFalse(enabled(hint, R.id.ButtonHint3));
        assertEquals("", text(hint));
        assertFalse(shown(hint, R.id.ImageHint));

        click(hint, R.id.ButtonHint1);
        assertEquals(hint.getString(R.string.ListHint1No00), text(hint));
        assertTrue(enabled(hint, R.id.ButtonHint2));

        click(hint, R.id.ButtonHint2);
        AlertDialog agreement = dialog();
        assertEquals(hint.getString(R.string.AgreementSentence), shadowOf(agreement).getMessage().toString());
        assertEquals(hint.getString(R.string.Watch), agreement.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(hint.getString(R.string.ListHint2No00), text(hint));
        assertTrue(enabled(hint, R.id.ButtonHint3));
        assertFalse(shown(hint, R.id.ImageHint));

        click(hint, R.id.ButtonHint3);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(hint.getString(R.string.ListHint3No00), text(hint));
        // The picture appears only with level 3, drawn from hint00 for index 0.
        assertTrue(shown(hint, R.id.ImageHint));
        assertEquals(R.drawable.hint00, shadowOf(hint.ImageHint.getDrawable()).getCreatedFromResId());

        click(hint, R.id.ButtonEsc);
        assertTrue(hint.isFinishing());
    }

    /** Closing the agreement grants nothing, a granted level re-shows for free, no video shows AdLoading and asks for one. */
    @Test
    public void paidHintsNeedAWatchedVideo() {
        PHint hint = hintFromPlay();
        click(hint, R.id.ButtonHint1);
        String free = text(hint);

        click(hint, R.id.ButtonHint2);
        // Closing the agreement with the negative button leaves level 1 on screen and keeps level
        // 3 locked.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(free, text(hint));
        assertFalse(enabled(hint, R.id.ButtonHint3));

        click(hint, R.id.ButtonHint2);
        press(AlertDialog.BUTTON_POSITIVE);
        click(hint, R.id.ButtonHint3);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(hint.getString(R.string.ListHint2No00), text(hint));
        assertFalse(shown(hint, R.id.ImageHint));

        AlertDialog last = dialog();
        // With the rewarded video destroyed, levels already granted must still show without any
        // dialog.
        hint.rewardedVideoAd.destroy(hint);
        click(hint, R.id.ButtonHint1);
        // Level 2 was already paid for, so it shows again at once.
        click(hint, R.id.ButtonHint2);
        assertEquals(hint.getString(R.string.ListHint2No00), text(hint));
        click(hint, R.id.ButtonHint3);
        // Level 3 was never granted and no video is ready, so the screen says AdLoading and
        // creates no dialog, as the unchanged latest dialog shows.
        assertEquals(hint.getString(R.string.AdLoading), text(hint));
        assertSame(last, dialog());
        assertFalse(shown(hint, R.id.ImageHint));
        click(hint, R.id.ButtonHint3);
        assertNotSame(last, dialog());
    }

    /** Only a network error offers the Wi-Fi settings. */
    @Test
    public void bannerNetworkErrorOffersWifiSettings() {
        PHint hint = hintFromPlay();
        AdView banner = hint.findViewById(R.id.AdMob1);

        // Any other error code, here the network code plus one, opens no dialog.
        banner.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR + 1);
        assertNull(dialog());

        banner.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        assertEquals(hint.getString(R.string.NoticeSentence), shadowOf(dialog()).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        // The positive button of the notice opens the system Wi-Fi settings.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(hint).getNextStartedActivity().getAction());
    }

    /** The hint is about the first unfinished step, or the Final texts once every step is done. */
    @Test
    public void hintFollowsTheFirstUnfinishedStep() {
        for (String key : new String[] {"Map0202DoorKey", "Map0202DoorOpen", "Map0202Pien", "Map0205Pien"}) {
            // With these four flags set, the first unfinished step is the one whose hint resources
            // end in 03.
            access().DictFlag.put(key, true);
        }
        PHint hint = hintFromPlay();
        assertArrayEquals(new String[] {hint.getString(R.string.ListHint1No03), hint.getString(R.string.ListHint2No03),
                hint.getString(R.string.ListHint3No03)}, allThree(hint));
        assertEquals(R.drawable.hint03, shadowOf(hint.ImageHint.getDrawable()).getCreatedFromResId());

        // Sets true every existing flag whose name starts with Map and leaves the rest as they
        // were; the hint then falls to the resources ending in 66.
        access().DictFlag.replaceAll((key, done) -> done || key.startsWith("Map"));
        PHint last = hintFromPlay();
        assertArrayEquals(new String[] {last.getString(R.string.ListHint1No66), last.getString(R.string.ListHint2No66),
                last.getString(R.string.ListHint3No66)}, allThree(last));
        assertEquals(R.drawable.hint66, shadowOf(last.ImageHint.getDrawable()).getCreatedFromResId());
    }
}
