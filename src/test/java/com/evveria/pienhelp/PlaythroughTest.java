package com.evveria.pienhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiPredicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

/**
 * A new game played in the order of progress (PHint.ListHintKey plus the unlisted steps) to the
 * ending, through PPlay and MapOperation as the app joins them, entering all 37 rooms. Only player inputs
 * are used after the start: arrow presses (MapOperation.WalkOrder), the Check button, the panels' own
 * buttons, the panel back button and the item button.
 */
public class PlaythroughTest extends GameTestBase {

    static final long MAX = 30000;
    /** Direction code, dx, dy. */
    static final int[][] DIRS = {{2, 0, 1}, {4, -1, 0}, {6, 1, 0}, {8, 0, -1}};
    /** The exit tile used for each link "from to": from-room, to-room, x, y. */
    static final String LINKS = "0101 0201 5 1, 0201 0101 5 10, 0201 0202 4 0, 0202 0201 4 10, 0201 0204 10 5,"
            + " 0204 0201 0 5, 0204 0205 10 7, 0205 0204 0 7, 0205 0208 5 0, 0208 0205 5 10, 0202 0207 10 7,"
            + " 0207 0202 0 7, 0207 0210 5 0, 0210 0207 5 10, 0210 0209 0 8, 0209 0210 10 8, 0209 0211 0 5,"
            + " 0211 0209 10 5, 0201 0215 0 2, 0215 0201 10 2, 0215 0203 2 0, 0203 0215 2 10, 0215 0206 0 8,"
            + " 0206 0215 10 8, 0211 0212 0 5, 0212 0211 10 5, 0212 0214 5 0, 0214 0212 5 10, 0212 0213 0 7,"
            + " 0213 0212 10 7, 0212 0206 4 10, 0206 0301 0 1, 0301 0302 5 10, 0302 0313 0 5, 0313 0305 0 8,"
            + " 0305 0313 10 8, 0313 0302 10 5, 0302 0306 5 10, 0306 0307 0 5, 0307 0308 0 5, 0308 0309 0 5,"
            + " 0309 0310 5 0, 0310 0311 5 0, 0311 0312 10 5, 0312 0303 10 5, 0303 0304 5 0, 0304 0303 5 10,"
            + " 0303 0401 5 4, 0401 0303 5 5, 0401 0403 5 0, 0403 0401 5 10, 0401 0406 10 9, 0406 0401 0 9,"
            + " 0406 0215 4 0, 0215 0406 8 10, 0406 0407 10 5, 0407 0406 0 5, 0407 0501 5 10, 0501 0407 5 0,"
            + " 0403 0402 0 5, 0402 0404 2 10, 0404 0405 2 10, 0405 0404 2 0, 0404 0401 10 5";
    static final Map<String, int[]> EXIT = new HashMap<>();
    static {
        for (String link : LINKS.split(",\\s*")) {
            String[] p = link.split(" ");
            EXIT.put("map" + p[0] + ">map" + p[1], new int[] {Integer.parseInt(p[2]), Integer.parseInt(p[3])});
        }
    }

    PPlay play;
    MapOperation map;
    final Set<String> entered = new TreeSet<>();

    @Test
    public void newGameIsPlayedInProgressOrderThroughAll37RoomsToTheEnding() {
        newGame();
        access().LoadType = "Load";  // as POpening.RequestFinishOP leaves it at the end of the opening
        Intent toPlay = nextScreen(open(PLoading.class).get(), PPlay.class, MAX);
        ActivityController<PPlay> controller = Robolectric.buildActivity(PPlay.class, toPlay).setup();
        controller.windowFocusChanged(true);
        play = controller.get();
        map = play.MapOperation;
        assertEquals("map0201 5 9", map.NowMap + " " + map.NowPlaceX + " " + map.NowPlaceY);
        entered.add(map.NowMap);
        assertEquals(pienRow(0), piens());

        go("0101", "0201");                                   // the opening's room, behind the start
        go("0202");                                           // 0–2
        check(1, 1, "Map0202DoorKey"); check(3, 5, "Map0202DoorOpen"); check(3, 4, "Map0202Pien");
        go("0201", "0204");                                   // 3–5
        solve(9, 4, play.DMushroom, "Map0204DoorKey", R.id.ButtonRed, 9, R.id.ButtonBlue, 8, R.id.ButtonGreen, 4, R.id.ButtonYellow, 5);
        check(8, 4, "Map0204DoorOpen"); check(8, 2, "Map0204Pien");
        go("0205");                                           // 6–11
        check(9, 3, "Map0205BoxOpen");
        solve(2, 2, play.DPuzzle, "Map0205CorkRemove", R.id.ButtonPanelCork, 1);
        solve(2, 2, play.DPuzzle, "Map0205PuzzleClear", tiles(3, 6, 2, 1, 9, 7, 1, 4, 6, 2, 8, 1, 4, 8, 2, 6, 5, 9, 8, 5, 6, 3));
        check(1, 2, "Map0205Pien"); check(9, 6, "Map0205DoorKey"); check(5, 0, "Map0205DoorOpen");
        go("0208");                                           // 12–15
        solve(9, 5, play.DLocked, "Map0208DoorKey", R.id.ButtonBlue, 1, R.id.ButtonRed, 2, R.id.ButtonYellow, 1, R.id.ButtonBlue, 1, R.id.ButtonGreen, 1);
        check(8, 5, "Map0208DoorOpen"); check(8, 2, "Map0208Pien"); check(8, 0, "Map0208AxGet");
        go("0205", "0204", "0201", "0202");                   // 16–17
        check(3, 3, "Map0202Woodstand"); check(3, 2, "Map0202Key");
        go("0207", "0210");                                   // 18
        check(1, 7, "Map0210StoneGet");
        go("0209");                                           // 19
        check(5, 8, "Map0209StonePut");
        assertTrue(flag("Map0209DoorLeftOpen"));
        go("0211");                                           // 20–21, through the left door just opened
        check(5, 3, "Map0211DoorCenterOpen"); check(5, 1, "Map0211ShovelGet");
        go("0209", "0210");                                   // 22–24
        check(4, 2, "Map0210MtstoneRemove"); check(2, 2, "Map0210Pien"); check(1, 2, "Map0210BoardGet");
        go("0207", "0202", "0201", "0215", "0203");           // 25–26
        check(3, 9, "Map0203BoardSet"); check(8, 2, "Map0203Pien");
        go("0215");                                           // 27–28
        solve(4, 5, play.DPoison, "Map0215DoorKey", R.id.ButtonRed, 9, R.id.ButtonBlue, 3, R.id.ButtonGreen, 6, R.id.ButtonYellow, 4);
        check(3, 5, "Map0215DoorOpen");
        go("0206");                                           // 29
        check(5, 8, "Map0206Key");
        go("0215", "0201", "0202", "0207", "0210", "0209", "0211");  // 30–32
        check(2, 3, "Map0211DoorLeftOpen");
        solve(1, 6, play.DEye, "Map0211DoorKey", R.id.ButtonAlphabet1, 19, R.id.ButtonAlphabet2, 15, R.id.ButtonAlphabet3, 6);
        check(0, 5, "Map0211DoorOpen");
        go("0212", "0214");                                   // 33–36
        orbs("Map0214NumClearLeft", 6, 2, 1, 9); check(3, 7, "Map0214Pien");
        orbs("Map0214NumClearRight", 8, 4, 5, 7); check(7, 7, "Map0214LeverGet");
        go("0212", "0213");                                   // 37: broken, fitted, pulled (the room reloads)
        check(5, 1, "Map0213LeverBroken"); check(5, 1, "Map0213LeverSet"); check(5, 1, "Map0206WaterChanged");
        assertEquals("map0213 5 2 8", map.NowMap + " " + map.NowPlaceX + " " + map.NowPlaceY + " " + map.NowDirection);
        check(9, 3, "Map0213BoxKey"); check(1, 4, "Map0213BoxOpen");  // 38–39, in the drained pool
        go("0212", "0211");                                   // 40–41
        check(8, 3, "Map0211DoorRightOpen"); check(8, 1, "Map0211Pien");
        assertEquals(pienRow(8), piens());
        go("0212", "0206", "0301");                           // 42, down the drained canal
        assertTrue(flag("Map0301FirstVisit"));
        go("0302"); check(1, 1, "Map0302Pien");               // 43
        go("0313"); check(4, 6, "Map0313Pien");               // 44
        go("0305");                                           // 45–48
        solve(9, 7, play.DCrystal, "Map0305DoorKey", R.id.Button2, 1, R.id.Button3, 1, R.id.Button6, 1, R.id.Button1, 1, R.id.Button7, 1, R.id.Button5, 1, R.id.Button4, 1);
        check(8, 6, "Map0305DoorOpen"); check(1, 1, "Map0305Pien"); check(5, 0, "Map0305RopeGet");
        go("0313", "0302", "0306", "0307", "0308", "0309", "0310", "0311", "0312", "0303");  // the gallery ring
        check(5, 5, "Map0303PienCheck");                      // first look at the pien on the stake
        go("0304"); check(9, 1, "Map0304OilGet");
        go("0303"); check(5, 5, "Map0303PienDrop"); check(5, 4, "Map0303RopeSet");  // 49–50
        go("0401", "0403"); check(1, 8, "Map0403Pien");      // 51, down the rope
        go("0401", "0406");                                   // 52: stones 4 and 3 first
        check(8, 1, "Map0406Mtstone4"); check(6, 1, "Map0406Mtstone3"); check(4, 1, "Map0406Mtstone2");
        assertTrue(flag("ItemFlint"));
        go("0215"); check(8, 5, "Map0215Pien");              // 53, up over the flint stone's place
        go("0406", "0407", "0501"); check(3, 7, "Map0501TwigGet");  // 54
        go("0407", "0406", "0401", "0303", "0304");           // 55–57
        check(2, 8, "Map0304FireLight"); check(2, 9, "Map0304StickGet"); check(2, 8, "Map0304TorchGet");
        go("0303", "0401", "0403"); check(5, 8, "Map0403CandleFire");  // the four candles
        go("0402"); check(5, 8, "Map0402CandleFire");
        go("0404"); check(5, 8, "Map0404CandleFire");
        go("0405"); check(5, 8, "Map0405CandleFire");
        go("0404", "0401", "0406", "0407");                   // 58–61
        solve(6, 4, play.DOre, "Map0407DoorKey", R.id.ButtonCyan, 6, R.id.ButtonYellow, 3, R.id.ButtonGreen, 1, R.id.ButtonPurple, 8);
        check(5, 4, "Map0407DoorOpen"); check(8, 2, "Map0407Pien"); check(2, 2, "Map0407BoxOpen");
        go("0501"); check(9, 1, "Map0501Pien"); check(9, 8, "Map0501Key");  // 62–63
        go("0407", "0406", "0215", "0201", "0202", "0207", "0210", "0209");  // 64–65
        check(6, 5, "Map0209DoorRightOpen"); check(8, 5, "Map0209Pien");
        assertEquals(pienRow(16), piens());

        go("0210", "0207", "0202", "0201");
        assertEquals("rooms entered: " + entered, 37, entered.size());
        walkTo((x, y) -> x == 5 && y == 9, "(5,9)");
        assertEquals(3, map.NowEvent[10][5]);                // the bottom passage is now the ending
        waitUntil("arrows", () -> idle() && play.ButtonArrowEnable, MAX);
        map.WalkOrder(2);
        nextScreen(play, PLoading.class, MAX);
        assertEquals("End", access().LoadType);
    }

    // ----- route steps -----

    /** Walks through the listed rooms, each by its exit from the room before. */
    void go(String... rooms) {
        for (String room : rooms) {
            int[] exit = EXIT.get(map.NowMap + ">map" + room);
            assertNotNull("no link " + map.NowMap + " > map" + room, exit);
            walkTo((x, y) -> x == exit[0] && y == exit[1], "exit to map" + room);
            assertEquals("map" + room, map.NowMap);
            entered.add(map.NowMap);
        }
    }

    /** Faces the object at (x,y), presses Check, dismisses what it shows, and asserts its flag got set. */
    void check(int x, int y, String flag) {
        assertFalse(flag + " already set", flag(flag));
        use(x, y);
        assertTrue(flag + " not set by checking (" + x + "," + y + ") in " + map.NowMap, flag(flag));
    }

    /** Opens the panel at (x,y), presses its buttons (id, times, id, times …) and closes it. */
    void solve(int x, int y, View panel, String flag, int... presses) {
        assertFalse(flag + " already set", flag(flag));
        use(x, y);
        assertTrue("panel not shown at (" + x + "," + y + ")", panel.getVisibility() == View.VISIBLE && panelOpen());
        for (int i = 0; i < presses.length; i += 2) {
            for (int n = 0; n < presses[i + 1]; n++) {
                View button = panel.findViewById(presses[i]);
                waitUntil("panel button", button::isEnabled, MAX);  // the puzzle's slides disable it
                ShadowView.clickOn(button);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        waitUntil(flag, () -> flag(flag), MAX);
        click(play, R.id.ButtonPCBack);
        assertFalse(panelOpen());
        assertTrue(shown(play, R.id.ButtonCheck));
    }

    /** Puzzle tiles as (id, 1) pairs. */
    static int[] tiles(int... numbers) {
        int[] ids = {0, R.id.ButtonPanel1, R.id.ButtonPanel2, R.id.ButtonPanel3, R.id.ButtonPanel4, R.id.ButtonPanel5,
                R.id.ButtonPanel6, R.id.ButtonPanel7, R.id.ButtonPanel8, R.id.ButtonPanel9};
        int[] presses = new int[numbers.length * 2];
        for (int i = 0; i < numbers.length; i++) {
            presses[2 * i] = ids[numbers[i]];
            presses[2 * i + 1] = 1;
        }
        return presses;
    }

    /** Pushes the four orbs (checked from the tile below) until they read the code shown on them. */
    void orbs(String flag, int... code) {
        assertFalse(flag(flag));
        for (int i = 0; i < 4; i++) {
            int pushes = (code[i] - access().DictOther.get("OrbNum" + (i + 1)) + 10) % 10;
            for (int n = 0; n < pushes; n++) use(2 + 2 * i, 2);
        }
        assertTrue(flag + " not set by the orbs", flag(flag));
    }

    // ----- player inputs -----

    void use(int x, int y) {
        face(x, y);
        waitUntil("check button", () -> idle() && play.ButtonCheck.isEnabled() && shown(play, R.id.ButtonCheck), MAX);
        click(play, R.id.ButtonCheck);
        // Messages and pictures take one more Check each (after MsgAppearWait's second); map changes and
        // the orb flash are waited out; a panel stays open for its buttons.
        while (true) {
            waitUntil("check settles", () -> panelOpen() || (idle() && play.ButtonCheck.isEnabled()), MAX);
            if (panelOpen() || map.State.equals("Normal")) return;
            click(play, R.id.ButtonCheck);
        }
    }

    /** Goes to a floor tile next to (x,y) and presses the arrow towards it, which only turns. */
    void face(int x, int y) {
        assertEquals("(" + x + "," + y + ") in " + map.NowMap + " is not an object tile", 0, map.NowEvent[y][x]);
        walkTo((a, b) -> map.NowEvent[b][a] == 1 && Math.abs(a - x) + Math.abs(b - y) == 1, "next to (" + x + "," + y + ")");
        for (int[] d : DIRS) if (map.NowPlaceX + d[1] == x && map.NowPlaceY + d[2] == y) step(d[0]);
        assertEquals(x + "," + y, map.FrontPlaceX + "," + map.FrontPlaceY);
    }

    /** BFS over the room's grid (floor only, an exit or the ending only as the goal), then walks the path. */
    void walkTo(BiPredicate<Integer, Integer> goal, String what) {
        int[][] g = map.NowEvent;
        int[][] came = new int[11][11];  // 1 + index in DIRS of the step that reached the tile; -1 = start
        Deque<int[]> queue = new ArrayDeque<>();
        queue.add(new int[] {map.NowPlaceX, map.NowPlaceY});
        came[map.NowPlaceY][map.NowPlaceX] = -1;
        int[] end = null;
        while (!queue.isEmpty() && end == null) {
            int[] c = queue.poll();
            if (goal.test(c[0], c[1])) end = c;
            else if (came[c[1]][c[0]] == -1 || g[c[1]][c[0]] == 1) {
                for (int d = 0; d < 4; d++) {
                    int nx = c[0] + DIRS[d][1], ny = c[1] + DIRS[d][2];
                    if (nx < 0 || ny < 0 || nx > 10 || ny > 10 || came[ny][nx] != 0 || g[ny][nx] == 0) continue;
                    if (g[ny][nx] != 1 && !goal.test(nx, ny)) continue;
                    came[ny][nx] = d + 1;
                    queue.add(new int[] {nx, ny});
                }
            }
        }
        assertNotNull("no way to " + what + " in " + map.NowMap + " from " + map.NowPlaceX + "," + map.NowPlaceY, end);
        List<Integer> path = new ArrayList<>();
        for (int x = end[0], y = end[1]; came[y][x] != -1; ) {
            int[] d = DIRS[came[y][x] - 1];
            path.add(d[0]);
            x -= d[1];
            y -= d[2];
        }
        Collections.reverse(path);
        for (int dir : path) step(dir);
    }

    /** One arrow press, once the arrows are enabled; a step onto floor must arrive there. */
    void step(int dir) {
        waitUntil("arrows", () -> idle() && play.ButtonArrowEnable, MAX);
        String room = map.NowMap;
        int[] d = DIRS[dir == 2 ? 0 : dir == 4 ? 1 : dir == 6 ? 2 : 3];
        int x = map.NowPlaceX + d[1], y = map.NowPlaceY + d[2];
        boolean moves = map.NowEvent[y][x] != 0;
        walk(play, dir);
        if (moves && room.equals(map.NowMap) && map.NowEvent[y][x] == 1) {
            assertEquals(room + " step " + dir, x + "," + y, map.NowPlaceX + "," + map.NowPlaceY);
        }
    }

    // ----- state read-outs -----

    boolean idle() {
        return map.WalkOrderReceivable && map.TimerMapSet == null && map.TimerOrb == null && play.TimerWait == null;
    }

    boolean panelOpen() {
        return shown(play, R.id.ButtonPCBack);
    }

    String pienRow(int n) {
        return play.getString(R.string.ItemPien) + n + " / 16";
    }

    /** The pien row of the item list, opened and closed with the item button. */
    String piens() {
        waitUntil("item button", () -> idle() && play.ButtonItem.isEnabled(), MAX);
        click(play, R.id.ButtonItem);
        String row = null;
        for (String item : access().ListItem) if (item.startsWith(play.getString(R.string.ItemPien))) row = item;
        click(play, R.id.ButtonItem);
        return row;
    }
}
