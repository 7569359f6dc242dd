package com.evveria.pienhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The play screen: walking, turning, room changes, looking, picking up, doors, items, pause and the ending. */
public class PlayTest extends GameTestBase {

    static final String[] PIENS = {"Map0202Pien", "Map0203Pien", "Map0204Pien", "Map0205Pien", "Map0208Pien",
            "Map0209Pien", "Map0210Pien", "Map0211Pien", "Map0214Pien", "Map0215Pien", "Map0302Pien", "Map0305Pien",
            "Map0313Pien", "Map0403Pien", "Map0407Pien", "Map0501Pien"};

    static void flags(String... names) {
        for (String name : names) access().DictFlag.put(name, true);
    }

    /** Sends one touch at the centre of the arrow as drawn (dy shifts it), as the finger would land. */
    static void touch(PPlay play, View arrow, int action, int dy) {
        int[] at = new int[2];
        arrow.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        play.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                at[0] + arrow.getWidth() / 2f, at[1] + arrow.getHeight() / 2f + dy, 0));
    }

    /** Presses an arrow; once the step has begun, lifts the finger (or drags it off); waits for the step's end. */
    static void press(PPlay play, View arrow, boolean dragOff) {
        touch(play, arrow, MotionEvent.ACTION_DOWN, 0);
        long end = System.currentTimeMillis() + 10000;
        while (play.MapOperation.WalkOrderReceivable) {  // tight loop: let go before a second step can start
            if (System.currentTimeMillis() > end) throw new AssertionError("the press started no step");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        if (dragOff) touch(play, arrow, MotionEvent.ACTION_MOVE, -3 * arrow.getHeight());
        else touch(play, arrow, MotionEvent.ACTION_UP, 0);
        assertNull("still pressed", play.TimerWalk);
        waitUntil("the step's end", () -> play.MapOperation.WalkOrderReceivable, 10000);
    }

    /** Position, facing and the sprite as drawn: its cell and its standing frame. */
    static void at(PPlay play, String map, int x, int y, int direction) {
        MapOperation field = play.MapOperation;
        assertEquals(map + " (" + x + "," + y + ") " + direction,
                field.NowMap + " (" + field.NowPlaceX + "," + field.NowPlaceY + ") " + field.NowDirection);
        RelativeLayout.LayoutParams cell = (RelativeLayout.LayoutParams) field.ImageChr.getLayoutParams();
        assertEquals(field.PSx(x * 10), cell.leftMargin);
        assertEquals(field.PSy(y * 10), cell.topMargin);
        assertEquals(direction * 10, field.ImageChr.getDrawable().getLevel());
    }

    static void check(PPlay play) {
        click(play, R.id.ButtonCheck);
    }

    static void assertMessage(PPlay play, int msg) {
        assertEquals(msg, access().CurrentMsg);
        assertTrue(shown(play, R.id.Msg));
        assertEquals("Msg", play.MapOperation.State);
    }

    /** A message that blocks every button for a second, then only Check closes it. */
    static void closeWaitMessage(PPlay play, int msg) {
        assertMessage(play, msg);
        assertFalse(play.ButtonCheck.isEnabled());
        waitUntil("Check after the pause", () -> play.ButtonCheck.isEnabled(), 10000);
        assertFalse(play.ButtonItem.isEnabled());
        check(play);
        assertFalse(shown(play, R.id.Msg));
    }

    // J12: continue a new game, then each press on an arrow box moves one tile.
    @Test
    public void arrowPressesWalkOneTileEach() {
        newGame();
        PMenu menu = open(PMenu.class).get();  // measures the arrow rows from its stand-ins on focus
        click(menu, R.id.ButtonLoadGame);
        PLoading loading = Robolectric.buildActivity(PLoading.class, nextScreen(menu, PLoading.class, 1000)).setup().get();
        PPlay play = Robolectric.buildActivity(PPlay.class, nextScreen(loading, PPlay.class, 5000)).setup().get();
        at(play, "map0201", 5, 9, 8);

        press(play, play.ImageUp, false);
        at(play, "map0201", 5, 8, 8);
        press(play, play.ImageLeft, true);  // dragging off the box stops the walk like lifting the finger
        at(play, "map0201", 4, 8, 4);
        press(play, play.ImageDown, false);
        at(play, "map0201", 4, 9, 2);
        press(play, play.ImageRight, false);
        at(play, "map0201", 5, 9, 6);
    }

    // J13: a press toward a crate turns the player, who then faces and inspects it.
    @Test
    public void pressTowardAWallOnlyTurns() {
        newGame();
        PPlay play = play("map0201", 5, 4, 2).get();
        walk(play, 8);
        at(play, "map0201", 5, 4, 8);
        assertEquals(3, play.MapOperation.FrontPlaceY);
        check(play);
        assertMessage(play, R.drawable.msgmap0201a);
    }

    // J14: the top exit of map0201 leads to map0202 behind a curtain, with every control off; the bottom exit leads back.
    @Test
    public void exitTileChangesTheRoomBehindTheCurtain() {
        newGame();
        PPlay play = open(PPlay.class).get();
        walk(play, 4);
        for (int i = 0; i < 8; i++) walk(play, 8);
        at(play, "map0201", 4, 1, 8);

        MapOperation field = play.MapOperation;
        field.WalkOrder(8);  // onto the exit (4,0)
        waitUntil("the curtain closed", () -> field.ImageCurtain.getAlpha() == 1f, 10000);
        assertFalse(play.ButtonCheck.isEnabled() || play.ButtonItem.isEnabled() || play.ButtonHint.isEnabled());
        touch(play, play.ImageDown, MotionEvent.ACTION_DOWN, 0);
        assertNull(play.TimerWalk);  // the arrows are dead too
        touch(play, play.ImageDown, MotionEvent.ACTION_UP, 0);

        waitUntil("the room change", () -> field.WalkOrderReceivable, 10000);
        at(play, "map0202", 4, 9, 8);
        assertEquals(0f, field.ImageCurtain.getAlpha(), 0f);
        assertTrue(play.ButtonCheck.isEnabled() && play.ButtonItem.isEnabled() && play.ButtonHint.isEnabled());
        assertEquals("map0201", prefs().getString("SaveMap", ""));  // a room change saves nothing

        walk(play, 2);
        at(play, "map0201", 4, 1, 2);
    }

    // J15: Check on a crate shows its message; while it is up the arrows do nothing; Check again only closes it.
    @Test
    public void checkShowsAMessageThatBlocksWalkingUntilClosed() {
        newGame();
        PPlay play = play("map0201", 5, 4, 8).get();
        check(play);
        assertMessage(play, R.drawable.msgmap0201a);
        assertFalse(play.ButtonItem.isEnabled() || play.ButtonHint.isEnabled());

        touch(play, play.ImageLeft, MotionEvent.ACTION_DOWN, 0);
        assertNull(play.TimerWalk);  // the press starts no walk
        touch(play, play.ImageLeft, MotionEvent.ACTION_UP, 0);
        at(play, "map0201", 5, 4, 8);

        check(play);
        assertFalse(shown(play, R.id.Msg));
        assertEquals("Normal", play.MapOperation.State);
        assertTrue(play.ButtonItem.isEnabled() && play.ButtonHint.isEnabled());
        press(play, play.ImageLeft, false);
        at(play, "map0201", 4, 4, 4);
    }

    // J16: the window shows a picture; only Check works until it is closed.
    @Test
    public void windowShowsAPictureUntilCheck() {
        newGame();
        PPlay play = play("map0201", 8, 3, 8).get();
        check(play);
        assertTrue(shown(play, R.id.ImagePic));
        assertEquals("Pic", play.MapOperation.State);
        assertFalse(play.ButtonItem.isEnabled() || play.ButtonArrowEnable);

        check(play);
        assertFalse(shown(play, R.id.ImagePic));
        assertEquals("Normal", play.MapOperation.State);
        assertTrue(play.ButtonArrowEnable);
    }

    // J17: the 0202 pien is taken once: saved, gone from the room, its tile walkable; checking the spot again does nothing.
    @Test
    public void pienIsCollectedOnceAndFreesItsTile() {
        newGame();
        flags("Map0202DoorKey", "Map0202DoorOpen");
        PPlay play = play("map0202", 3, 5, 8).get();
        assertTrue(shown(play, R.id.Image0202Pien));

        check(play);
        assertTrue(saved("Map0202Pien"));
        assertFalse(shown(play, R.id.Image0202Pien));
        closeWaitMessage(play, R.drawable.msggeneralpien);

        check(play);
        assertFalse(shown(play, R.id.Msg));
        assertEquals("Normal", play.MapOperation.State);
        walk(play, 8);
        at(play, "map0202", 3, 4, 8);
    }

    // J18: the ax behind the 0208 door becomes an item.
    @Test
    public void axIsPickedUpAsAnItem() {
        newGame();
        flags("Map0208DoorKey", "Map0208DoorOpen", "Map0208Pien");
        PPlay play = play("map0208", 8, 1, 8).get();
        assertTrue(shown(play, R.id.Image0208Ax));

        check(play);
        assertTrue(saved("Map0208AxGet"));
        assertTrue(saved("ItemAx"));
        assertFalse(shown(play, R.id.Image0208Ax));
        closeWaitMessage(play, R.drawable.msgmap0208b);
    }

    // J19: the 0202 door stays locked until the light switch gives its key; then it opens and can be walked through.
    @Test
    public void doorOpensOnlyWithItsKey() {
        newGame();
        PPlay play = play("map0202", 3, 6, 8).get();
        check(play);
        assertMessage(play, R.drawable.msggenerallocked);
        check(play);
        walk(play, 8);
        at(play, "map0202", 3, 6, 8);  // still shut
        assertFalse(saved("Map0202DoorOpen"));

        walk(play, 4);
        walk(play, 4);
        for (int i = 0; i < 4; i++) walk(play, 8);
        at(play, "map0202", 1, 2, 8);
        check(play);  // the light switch at (1,1)
        assertTrue(saved("Map0202DoorKey"));
        assertEquals(1, play.MapOperation.Image0202Switch.getDrawable().getLevel());
        closeWaitMessage(play, R.drawable.msgmap0209a);

        for (int i = 0; i < 4; i++) walk(play, 2);
        walk(play, 6);
        walk(play, 6);
        walk(play, 8);  // turns toward the door
        check(play);
        assertTrue(saved("Map0202DoorOpen"));
        assertFalse(shown(play, R.id.Image0202Door));
        closeWaitMessage(play, R.drawable.msggeneralopendoor);
        walk(play, 8);
        at(play, "map0202", 3, 5, 8);
    }

    // J20: the 0202 wood stand needs the ax, which it uses up; afterwards its tile is walkable.
    @Test
    public void woodStandIsCutOnlyWithTheAx() {
        newGame();
        flags("Map0202DoorKey", "Map0202DoorOpen", "Map0202Pien");
        PPlay play = play("map0202", 3, 4, 8).get();
        check(play);
        assertMessage(play, R.drawable.msgmap0202b);
        check(play);
        assertTrue(shown(play, R.id.Image0202Woodstand));

        flags("Map0208AxGet", "ItemAx");
        check(play);
        assertTrue(saved("Map0202Woodstand"));
        assertFalse(saved("ItemAx"));
        assertFalse(shown(play, R.id.Image0202Woodstand));
        closeWaitMessage(play, R.drawable.msgmap0202c);
        walk(play, 8);
        at(play, "map0202", 3, 3, 8);
    }

    // J20: in 0209 the switch with the stone opens the left door for good, and its tile is walkable at once.
    @Test
    public void stoneOnTheSwitchOpensTheLeftDoorAtOnce() {
        newGame();
        flags("Map0210StoneGet", "ItemStone");
        PPlay play = play("map0209", 5, 7, 2).get();
        assertTrue(shown(play, R.id.Image0209DoorLeft));
        check(play);
        assertTrue(saved("Map0209StonePut"));
        assertTrue(saved("Map0209DoorLeftOpen"));
        assertFalse(saved("ItemStone"));
        assertTrue(shown(play, R.id.Image0209Stone));
        assertFalse(shown(play, R.id.Image0209DoorLeft));
        closeWaitMessage(play, R.drawable.msgmap0209b);

        walk(play, 4);
        walk(play, 8);
        walk(play, 8);
        at(play, "map0209", 4, 5, 8);
    }

    // J20: each tile of a standing stone block in map0406 and map0407 is solid; it opens once that stone is removed.
    @Test
    public void standingStonesBlockAllTheirTiles() {
        newGame();
        PPlay play = play("map0406", 5, 9, 6).get();
        walk(play, 6);
        at(play, "map0406", 5, 9, 6);  // stone 15 stands on (6,9)

        MapOperation field = play.MapOperation;
        assertStones("Map0406", field.M0406::GetEvent, new int[][] {{1, 1}, {3, 1}, {5, 1}, {7, 1}, {1, 3}, {3, 3},
                {5, 3}, {7, 3}, {1, 5}, {3, 5}, {5, 5}, {7, 5}, {1, 7}, {3, 7}, {6, 8}, {8, 8}});
        assertStones("Map0407", field.M0407::GetEvent, new int[][] {{1, 6}, {1, 8}, {3, 8}, {6, 8}, {8, 8}});
    }

    /** Each stone, given by the top-left tile of its 2x2 block: all four tiles 0 while it stands, 1 once removed. */
    static void assertStones(String room, Supplier<int[][]> grid, int[][] stones) {
        for (int i = 0; i < stones.length; i++) {
            String stone = room + "Mtstone" + (i + 1);
            for (boolean removed : new boolean[] {false, true}) {
                access().DictFlag.put(stone, removed);
                int[][] event = grid.get();
                for (int y = stones[i][1]; y < stones[i][1] + 2; y++) {
                    for (int x = stones[i][0]; x < stones[i][0] + 2; x++) {
                        assertEquals(stone + " removed " + removed + " (" + x + "," + y + ")", removed ? 1 : 0, event[y][x]);
                    }
                }
            }
        }
    }

    // J33: pausing saves the place reached and stops a held walk; resuming redraws the player there.
    @Test
    public void pauseSavesThePlaceAndResumeRestoresIt() {
        newGame();
        ActivityController<PPlay> controller = open(PPlay.class);
        PPlay play = controller.get();
        walk(play, 4);
        walk(play, 8);
        controller.pause();
        assertEquals("map0201", prefs().getString("SaveMap", ""));
        assertEquals(4, prefs().getInt("SavePlaceX", 0));
        assertEquals(8, prefs().getInt("SavePlaceY", 0));
        assertEquals(8, prefs().getInt("SaveDirection", 0));

        controller.resume();
        at(play, "map0201", 4, 8, 8);
        assertEquals(7, play.MapOperation.FrontPlaceY);

        touch(play, play.ImageUp, MotionEvent.ACTION_DOWN, 0);  // an arrow held as the screen pauses
        assertNotNull(play.TimerWalk);
        controller.pause();
        assertNull(play.TimerWalk);
    }

    // J34: the bottom passage of map0201 leads to map0101, or to the ending once all 16 piens are found.
    @Test
    public void bottomPassageLeadsToTheEndingOnlyWithAllPiens() {
        newGame();
        for (int i = 0; i < PIENS.length - 1; i++) flags(PIENS[i]);
        PPlay play = play("map0201", 5, 9, 2).get();
        walk(play, 2);
        at(play, "map0101", 5, 2, 2);
        assertNull(shadowOf(play).getNextStartedActivity());

        flags(PIENS[PIENS.length - 1]);
        PPlay last = play("map0201", 5, 9, 2).get();
        last.MapOperation.WalkOrder(2);
        nextScreen(last, PLoading.class, 10000);
        assertEquals("End", access().LoadType);
        assertTrue(last.isFinishing());
    }
}
