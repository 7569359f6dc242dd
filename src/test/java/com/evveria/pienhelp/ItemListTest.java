/*
 * Checks the item list on the play screen. Opening it rebuilds rows from the save's flags; rows()
 * reads each row's Cell tag through the list adapter, and tapRow taps a row and returns the
 * message resource shown. While the list is open, the check, hint and arrow controls are locked,
 * and closing it unlocks them.
 */
package com.evveria.pienhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The item list: rows rebuilt from the flags on each open, drawn by CellAdapter, a message per row. */
public class ItemListTest extends GameTestBase {

    /**
     * Set by each test to the play screen it opens; the helpers below read it.
     */
    PPlay play;

    @Before
    public void start() {
        newGame();
    }

    List<String> rows() {
        ListView list = play.TableItem;
        List<String> tags = new ArrayList<>();
        // Each adapter item is a Cell whose tag is the row's label, blank for padding rows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) tags.add(((Cell) list.getAdapter().getItem(i)).getTag());
        return tags;
    }

    /** Taps a row; returns the message it shows. */
    int tapRow(int row) {
        // The row is passed as both position and id, with no view.
        play.TableItem.performItemClick(null, row, row);
        assertTrue(shown(play, R.id.Msg));
        // CurrentMsg holds the drawable id of the message shown.
        return access().CurrentMsg;
    }

    String pien(int n) {
        // For example, pien(3) gives the pien label followed by 3 / 16.
        return play.getString(R.string.ItemPien) + n + " / 16";
    }

    /** J21: a picked-up item appears on the next open; blank rows pad to 5; Item toggles the list. */
    @Test
    public void listFollowsPickupsAndLocksThePlayButtons() {
        play = play("map0205", 9, 4, 8).get();  // facing the box with the tweezers
        click(play, R.id.ButtonItem);
        assertTrue(shown(play, R.id.TableItem));
        // Only the pien row exists yet, so four blank rows fill the list to five.
        assertEquals(Arrays.asList(pien(0), "", "", "", ""), rows());
        // The list lays out its child views only after the looper runs, so the test waits for all
        // five.
        waitUntil("rows drawn", () -> play.TableItem.getChildCount() == 5, 5000);
        TextAdjusts first = (TextAdjusts) play.TableItem.getChildAt(0);
        assertEquals(pien(0), first.getText().toString());
        assertEquals(access().CellHeight, first.getLayoutParams().height);
        assertFalse(play.ButtonCheck.isEnabled());
        assertFalse(play.ButtonHint.isEnabled());
        assertFalse(play.ButtonArrowEnable);

        assertEquals(R.drawable.msgitempien, tapRow(0));
        // A blank row still answers a tap, with the msgitemdammy message.
        assertEquals(R.drawable.msgitemdammy, tapRow(1));

        click(play, R.id.ButtonItem);
        assertFalse(shown(play, R.id.TableItem));
        assertFalse(shown(play, R.id.Msg));
        assertTrue(play.ButtonCheck.isEnabled() && play.ButtonHint.isEnabled() && play.ButtonArrowEnable);

        click(play, R.id.ButtonCheck);
        assertEquals(R.drawable.msgmap0205a, access().CurrentMsg);
        // The check button stays disabled while the message appears, so the second tap to close it
        // must wait.
        waitUntil("message acknowledgeable", () -> play.ButtonCheck.isEnabled(), 5000);
        click(play, R.id.ButtonCheck);

        click(play, R.id.ButtonItem);
        // The tweezers row comes before the pien row, and the blank padding shrinks to three.
        assertEquals(Arrays.asList(play.getString(R.string.ItemPincet), pien(0), "", "", ""), rows());
        assertEquals(R.drawable.msgitempincet, tapRow(0));
    }

    /** Every key and item row, in the list's order, shows its own message; all 16 piens are counted. */
    @Test
    public void everyRowShowsItsOwnMessage() {
        String[] keys = {"0205Door", "0211DoorCenter", "0211DoorLeft", "0213Box", "0211DoorRight", "0209DoorRight"};
        String[] items = {"Pincet", "Stone", "Ax", "Shovel", "Board", "Lever", "Oil", "Rope", "Twig", "Flint", "Stick",
                "Torch", "Glasses"};
        String[] piens = {"0202", "0203", "0204", "0205", "0208", "0209", "0210", "0211", "0214", "0215", "0302", "0305",
                "0313", "0403", "0407", "0501"};
        for (String key : keys) access().DictFlag.put("ItemKey" + key, true);
        for (String item : items) access().DictFlag.put("Item" + item, true);
        for (String map : piens) access().DictFlag.put("Map" + map + "Pien", true);

        play = open(PPlay.class).get();
        click(play, R.id.ButtonItem);
        List<String> rows = rows();
        // With six keys and thirteen items the list is longer than five, so no padding rows appear
        // and the pien row comes last.
        assertEquals(keys.length + items.length + 1, rows.size());
        for (int row = 0; row < rows.size() - 1; row++) {
            // Every key row uses the shared Key label and message; after the keys, row 6 is
            // items[0], Pincet, looked up as ItemPincet and msgitempincet.
            String item = row < keys.length ? "Key" : items[row - keys.length];
            Resources res = play.getResources();
            assertEquals(res.getString(res.getIdentifier("Item" + item, "string", play.getPackageName())), rows.get(row));
            int message = res.getIdentifier("msgitem" + item.toLowerCase(), "drawable", play.getPackageName());
            assertEquals(item, message, tapRow(row));
        }
        assertEquals(pien(16), rows.get(rows.size() - 1));
        assertEquals(R.drawable.msgitempien, tapRow(rows.size() - 1));
    }
}
