package com.evveria.pienhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowView;

/** The seven puzzle panels, the orb code and the water lever, each opened and solved as a player does. */
public class PanelTest extends GameTestBase {

    PPlay play;

    @Before
    public void start() {
        newGame();
    }

    static int plays(int sound) {
        return shadowOf(access().soundPool).getResourcePlaybacks(sound).size();
    }

    /** Taps a panel button (found inside that panel, as ids repeat between panels) the given times. */
    static void tap(View panel, int button, int times) {
        for (int i = 0; i < times; i++) ShadowView.clickOn(panel.findViewById(button));
    }

    static void taps(View panel, int... buttons) {
        for (int button : buttons) tap(panel, button, 1);
    }

    /** Check on the tile in front; returns the message then shown. */
    int check() {
        click(play, R.id.ButtonCheck);
        return access().CurrentMsg;
    }

    /** Closes the shown message once Check takes input again (1 s after a pickup or an opened door). */
    void dismiss() {
        waitUntil("Check enabled", () -> play.ButtonCheck.isEnabled(), 5000);
        click(play, R.id.ButtonCheck);
        assertFalse(shown(play, R.id.Msg));
    }

    /** Back from the panel to face the door at (x,y): Check opens it; then a step into it. */
    void openDoorAndStepIn(int x, int y) {
        click(play, R.id.ButtonPCBack);
        walkTo(x, y);
        assertEquals(R.drawable.msggeneralopendoor, check());
        dismiss();
        walk(play, play.MapOperation.NowDirection);
    }

    void assertAt(String map, int x, int y) {
        MapOperation m = play.MapOperation;
        assertEquals(map + " " + x + "," + y, m.NowMap + " " + m.NowPlaceX + "," + m.NowPlaceY);
    }

    /** Walks toward (x,y), along x first; where a wall is in the way it only turns to face it, and stops. */
    void walkTo(int x, int y) {
        MapOperation m = play.MapOperation;
        while (m.NowPlaceX != x || m.NowPlaceY != y) {
            int fromX = m.NowPlaceX, fromY = m.NowPlaceY;
            walk(play, m.NowPlaceX != x ? (m.NowPlaceX < x ? 6 : 4) : (m.NowPlaceY < y ? 2 : 8));
            if (m.NowPlaceX == fromX && m.NowPlaceY == fromY) return;
        }
    }

    static int level(View image) {
        return ((ImageView) image).getDrawable().getLevel();
    }

    /** J23: Check on the panel tile swaps the play buttons for Back/Check and shows that panel only. */
    @Test
    public void panelOpensOnCheckAndBackRestoresThePlayButtons() {
        play = play("map0204", 9, 5, 8).get();
        check();
        assertTrue(shown(play, R.id.DMushroom));
        assertFalse(shown(play, R.id.DPuzzle));
        assertTrue(shown(play, R.id.ButtonPCBack) && shown(play, R.id.ButtonPCCheck));
        assertFalse(shown(play, R.id.ButtonCheck) || shown(play, R.id.ImageDown));
        assertFalse(play.ButtonItem.isEnabled() || play.ButtonHint.isEnabled() || play.ButtonArrowEnable);
        assertEquals("ToMushroom", access().CurrentPC);
        assertEquals("map0204", prefs().getString("SaveMap", ""));

        click(play, R.id.ButtonPCBack);
        assertFalse(shown(play, R.id.DMushroom) || shown(play, R.id.ButtonPCBack) || shown(play, R.id.ButtonPCCheck));
        assertTrue(shown(play, R.id.ButtonCheck) && shown(play, R.id.ImageDown));
        assertTrue(play.ButtonCheck.isEnabled() && play.ButtonItem.isEnabled() && play.ButtonHint.isEnabled() && play.ButtonArrowEnable);
    }

    /** J24: a wrong setting keeps the door locked; 9-8-4-5 unlocks once, and the door then opens. */
    @Test
    public void mushroomCodeUnlocksItsDoorOnce() {
        play = play("map0204", 9, 5, 8).get();
        check();
        View panel = play.DMushroom;
        tap(panel, R.id.ButtonRed, 9);
        tap(panel, R.id.ButtonBlue, 8);
        tap(panel, R.id.ButtonGreen, 4);
        tap(panel, R.id.ButtonYellow, 4);
        assertFalse(flag("Map0204DoorKey"));
        click(play, R.id.ButtonPCBack);
        walkTo(8, 4);
        assertEquals(R.drawable.msggenerallocked, check());
        dismiss();
        walk(play, 8);
        assertAt("map0204", 8, 5);

        walkTo(9, 4);
        check();
        tap(panel, R.id.ButtonYellow, 1);
        assertTrue(flag("Map0204DoorKey") && saved("Map0204DoorKey"));
        assertEquals(R.drawable.msggeneralunlocked, access().CurrentMsg);
        assertTrue(shown(play, R.id.Msg));
        click(play, R.id.ButtonPCCheck);
        assertFalse(shown(play, R.id.Msg));
        tap(panel, R.id.ButtonRed, 10);  // round to 9 again: judged, but the key is already given
        assertEquals(1, plays(R.raw.solve));
        assertFalse(shown(play, R.id.Msg));

        openDoorAndStepIn(8, 4);
        assertAt("map0204", 8, 4);
    }

    /** J29 and J30: the ore and poison counters work as the mushroom's, each with its own code and door. */
    @Test
    public void oreAndPoisonCodesUnlockTheirOwnDoors() {
        play = play("map0407", 6, 5, 8).get();
        check();
        tap(play.DOre, R.id.ButtonCyan, 6);
        tap(play.DOre, R.id.ButtonYellow, 3);
        tap(play.DOre, R.id.ButtonGreen, 1);
        tap(play.DOre, R.id.ButtonPurple, 7);
        assertFalse(flag("Map0407DoorKey"));
        tap(play.DOre, R.id.ButtonPurple, 1);
        assertTrue(flag("Map0407DoorKey") && saved("Map0407DoorKey"));
        assertFalse(flag("Map0204DoorKey") || flag("Map0215DoorKey"));
        openDoorAndStepIn(5, 4);
        assertAt("map0407", 5, 4);

        play = play("map0215", 4, 4, 2).get();
        check();
        tap(play.DPoison, R.id.ButtonRed, 9);
        tap(play.DPoison, R.id.ButtonBlue, 3);
        tap(play.DPoison, R.id.ButtonGreen, 6);
        tap(play.DPoison, R.id.ButtonYellow, 3);
        assertFalse(flag("Map0215DoorKey"));
        tap(play.DPoison, R.id.ButtonYellow, 1);
        assertTrue(flag("Map0215DoorKey") && saved("Map0215DoorKey"));
        openDoorAndStepIn(3, 5);
        assertAt("map0215", 3, 5);
    }

    /** Taps a sliding panel and waits until the slide is over and the buttons take taps again. */
    void slide(int panel) {
        int id = play.getResources().getIdentifier("ButtonPanel" + panel, "id", play.getPackageName());
        View button = play.DPuzzle.findViewById(id);
        ShadowView.clickOn(button);
        waitUntil("slide of panel " + panel, button::isEnabled, 5000);
    }

    /** J25: the tweezers pull the cork; 22 slides put the panels in order; the pien (1,2) can then be taken. */
    @Test
    public void slidingPuzzleSolvedFreesThePien() {
        access().DictFlag.put("ItemPincet", true);  // from the box (9,3)
        play = play("map0205", 2, 3, 8).get();
        check();
        assertTrue(shown(play, R.id.DPuzzle));
        tap(play.DPuzzle, R.id.ButtonPanelCork, 1);
        assertEquals(R.drawable.msgpcpuzzleb, access().CurrentMsg);
        assertFalse(shown(play, R.id.ButtonPanelCork) || flag("ItemPincet"));
        assertTrue(saved("Map0205CorkRemove"));
        assertEquals(0, (int) access().DictOther.get("PanelSpace"));

        for (int panel : new int[] {3, 6, 2, 1, 9, 7, 1, 4, 6, 2, 8, 1, 4, 8, 2, 6, 5, 9, 8, 5, 6, 3}) slide(panel);
        for (int panel = 1; panel <= 9; panel++) assertEquals(panel, (int) access().DictOther.get("Panel" + panel));
        assertTrue(flag("Map0205PuzzleClear") && saved("Map0205PuzzleClear"));
        assertEquals(R.drawable.msgmap0205g, access().CurrentMsg);
        assertEquals(2, plays(R.raw.solve));  // the cork, then the solution
        slide(3);
        slide(3);  // down and back up: in order again, but solved only once
        assertEquals(2, plays(R.raw.solve));

        click(play, R.id.ButtonPCBack);
        walkTo(1, 2);
        assertEquals(R.drawable.msggeneralpien, check());
        assertTrue(saved("Map0205Pien"));
    }

    /** J25 mistakes: no tweezers, no gap, a panel away from the gap, and taps during a slide. */
    @Test
    public void slidingPuzzleRefusesMovesItCannotMake() {
        play = play("map0205", 1, 3, 8).get();
        assertEquals(R.drawable.msgmap0205f, check());  // the pien (1,2) waits for the puzzle
        dismiss();
        walkTo(2, 2);
        check();
        View cork = play.DPuzzle.findViewById(R.id.ButtonPanelCork);
        ShadowView.clickOn(cork);
        assertEquals(R.drawable.msgpcpuzzlea, access().CurrentMsg);
        assertFalse(flag("Map0205CorkRemove"));
        assertEquals(View.VISIBLE, cork.getVisibility());
        tap(play.DPuzzle, R.id.ButtonPanel3, 1);  // the gap is shut while the cork is in
        assertEquals(3, (int) access().DictOther.get("Panel3"));

        access().DictFlag.put("ItemPincet", true);
        ShadowView.clickOn(cork);
        tap(play.DPuzzle, R.id.ButtonPanel1, 1);  // panel 1 sits at place 8, far from the gap at 0
        assertEquals(8, (int) access().DictOther.get("Panel1"));
        assertEquals(0, plays(R.raw.puzzle));

        ShadowView.clickOn(play.DPuzzle.findViewById(R.id.ButtonPanel3));
        assertEquals(0, (int) access().DictOther.get("Panel3"));
        assertFalse(play.DPuzzle.findViewById(R.id.ButtonPanel6).isEnabled());  // held during the slide
        waitUntil("slide over", () -> play.DPuzzle.findViewById(R.id.ButtonPanel6).isEnabled(), 5000);
        assertEquals(1, plays(R.raw.puzzle));
        assertFalse(flag("Map0205PuzzleClear"));
    }

    /** J26: blue, red, red, yellow, blue, green; a wrong colour restarts, a stray blue counts as the first. */
    @Test
    public void colourLockNeedsTheWholeSequence() {
        play = play("map0208", 9, 6, 8).get();
        check();
        int red = R.id.ButtonRed, blue = R.id.ButtonBlue, green = R.id.ButtonGreen, yellow = R.id.ButtonYellow;
        taps(play.DLocked, blue, red, red, yellow, blue, red, green);
        assertFalse(flag("Map0208DoorKey"));
        taps(play.DLocked, blue, red, blue, red, red, yellow, blue, green);
        assertTrue(flag("Map0208DoorKey") && saved("Map0208DoorKey"));
        assertEquals(R.drawable.msggeneralunlocked, access().CurrentMsg);
        openDoorAndStepIn(8, 5);
        assertAt("map0208", 8, 5);
    }

    /** J27: the eye wheels at 19-15-6 unlock the main door, which then leads to map0212. */
    @Test
    public void eyeWheelsUnlockTheMainDoor() {
        play = play("map0211", 1, 5, 2).get();
        check();
        View panel = play.DEye;
        tap(panel, R.id.ButtonAlphabet1, 19);
        tap(panel, R.id.ButtonAlphabet2, 15);
        tap(panel, R.id.ButtonAlphabet3, 5);
        assertFalse(flag("Map0211DoorKey"));
        tap(panel, R.id.ButtonAlphabet3, 1);
        assertTrue(flag("Map0211DoorKey") && saved("Map0211DoorKey"));
        openDoorAndStepIn(0, 5);
        assertAt("map0212", 9, 5);
    }

    /** J28: crystals 2,3,6,1,7,5,4 in order; a wrong press starts over. */
    @Test
    public void crystalOrderUnlocksItsDoor() {
        play = play("map0305", 8, 7, 6).get();
        check();
        View panel = play.DCrystal;
        int[] ids = {0, R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6, R.id.Button7};
        for (int n : new int[] {2, 3, 6, 1, 7, 1, 5, 4}) tap(panel, ids[n], 1);
        assertFalse(flag("Map0305DoorKey"));
        for (int n : new int[] {2, 3, 6, 1, 7, 5, 4}) tap(panel, ids[n], 1);
        assertTrue(flag("Map0305DoorKey") && saved("Map0305DoorKey"));
        openDoorAndStepIn(8, 6);
        assertAt("map0305", 8, 6);
    }

    /** Walks along row 3 of map0214 to x, faces the orb above and checks it the given times. */
    void pushOrb(int x, int taps) {
        walkTo(x, 2);
        for (int i = 0; i < taps; i++) check();
    }

    /** J31: lamps count right digits; 6-2-1-9 puts out the left ring round the pien, 8-4-5-7 the right one. */
    @Test
    public void orbCodesOpenTheRings() {
        play = play("map0214", 8, 3, 8).get();
        MapOperation map = play.MapOperation;
        pushOrb(8, 9);
        assertEquals(9, (int) access().DictOther.get("OrbNum4"));
        assertEquals(9, level(map.Image0214Num4));
        assertEquals(1, level(map.Image0214LeftRed1));  // one digit of 6219 shown,
        assertEquals(0, level(map.Image0214LeftRed2));
        assertEquals(1, level(map.Image0214LeftBlue1));  // and in its place
        assertEquals(0, level(map.Image0214RightRed1));
        pushOrb(6, 1);
        pushOrb(4, 2);
        pushOrb(2, 5);
        walkTo(2, 6);
        assertAt("map0214", 2, 5);  // the ring still blocks the way down

        pushOrb(2, 1);
        assertTrue(flag("Map0214NumClearLeft") && saved("Map0214NumClearLeft"));
        assertFalse(play.ButtonCheck.isEnabled());
        waitUntil("white flash", () -> map.TimerOrb == null, 15000);
        assertFalse(map.Image0214LeftRed1.getVisibility() == View.VISIBLE || map.Image0214LeftBlue4.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, map.Image0214RightRed1.getVisibility());
        assertTrue(play.ButtonCheck.isEnabled());
        walkTo(2, 7);
        walkTo(3, 7);
        assertEquals(R.drawable.msggeneralpien, check());
        dismiss();

        walkTo(2, 3);
        pushOrb(2, 2);
        pushOrb(4, 2);
        pushOrb(6, 4);
        pushOrb(8, 8);
        assertTrue(flag("Map0214NumClearRight") && saved("Map0214NumClearRight"));
        waitUntil("white flash", () -> map.TimerOrb == null, 15000);
        assertFalse(map.Image0214RightBlue1.getVisibility() == View.VISIBLE);
        assertEquals(2, plays(R.raw.orbora));
        walkTo(8, 7);
        walkTo(7, 7);
        assertEquals(R.drawable.msgmap0214a, check());
    }

    /** J32: the lever breaks, waits for the one from map0214, then each pull drains or floods the pool. */
    @Test
    public void waterLeverNeedsTheSpareLeverThenTogglesTheWater() {
        play = play("map0213", 5, 2, 8).get();
        MapOperation map = play.MapOperation;
        assertEquals(R.drawable.msgmap0213a, check());
        assertTrue(saved("Map0213LeverBroken"));
        assertEquals(0, level(map.Image0213Switch));
        dismiss();
        assertEquals(R.drawable.msgmap0213c, check());
        dismiss();
        assertFalse(flag("Map0213LeverSet"));

        access().DictFlag.put("Map0214LeverGet", true);  // taken in map0214
        access().DictFlag.put("ItemLever", true);
        assertEquals(R.drawable.msgmap0213d, check());
        assertTrue(saved("Map0213LeverSet"));
        assertFalse(flag("ItemLever"));
        assertEquals(1, level(map.Image0213Switch));
        dismiss();

        for (boolean drained : new boolean[] {true, false}) {
            assertEquals(R.drawable.msgmap0213b, check());
            assertEquals(drained, flag("Map0206WaterChanged"));
            assertEquals(drained, saved("Map0206WaterChanged"));
            waitUntil("map0213 reloaded", () -> map.TimerMapSet == null, 10000);
            assertAt("map0213", 5, 2);
            assertEquals(8, map.NowDirection);
            assertEquals(drained ? R.drawable.map0213_2 : R.drawable.map0213_1,
                    shadowOf(map.ImageMap.getDrawable()).getCreatedFromResId());
            assertEquals(drained ? 2 : 1, level(map.Image0213Switch));
            assertEquals(drained ? 1 : 0, map.NowEvent[4][8]);  // the pool round the key
            assertFalse(shown(play, R.id.Msg));
            click(play, R.id.ButtonCheck);  // State is still "Msg" after the reload: this tap only resets it
        }
    }
}
