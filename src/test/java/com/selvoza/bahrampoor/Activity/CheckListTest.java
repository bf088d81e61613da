/*
 * Drives the checklist screens under Robolectric: CheckList lists groups from its groupStore, and
 * GroupItem lists the items of the group whose id and name arrive as the "gid" and "gname" extras.
 * Both tests work through real clicks, dialogs and context menus rather than by calling activity
 * methods, then check both the ListView and the store behind it. The helpers add and menu wrap the
 * two interactions the tests repeat, and each idles the main looper afterwards so that queued UI
 * work has run before the next assertion reads the list or the store.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.CheckListItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CheckListTest {

    /**
     * Finds the first view anywhere in the window whose text contains "افزودن", clicks it, and
     * fills the dialog that click opened. The dialog is returned so that callers can check whether
     * it stayed open, which is how refused input is told apart from accepted input.
     */
    private Dialog add(Activity a, String text) {
        ArrayList<View> bar = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(bar, "افزودن", View.FIND_VIEWS_WITH_TEXT);
        bar.get(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText1)).setText(text);
        d.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        return d;
    }

    /**
     * Opens the context menu for a visible child and clicks entry 0 of the alert dialog that
     * results. row is a child index, not an adapter position, so the row must be on screen.
     */
    private void menu(ListView list, int row) {
        list.showContextMenuForChild(list.getChildAt(row));
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Seven seeded groups; Add refuses a blank name and stores a user group; a tap opens a group; delete removes only a user group and its checked items. */
    @Test
    public void groupsAreAddedOpenedAndDeleted() {
        CheckList c = Robolectric.buildActivity(CheckList.class).setup().get();
        ListView list = c.findViewById(R.id.itemLists);
        // Seven is the number of seeded groupList rows.
        assertEquals(7, list.getCount());
        // A single space counts as blank: the dialog stays open and exactly one toast is shown.
        assertTrue(add(c, " ").isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(add(c, "mine").isShowing());
        assertEquals(8, list.getCount());
        // Position 7 is the eighth row, the group just added, and its intent carries id 8.
        list.performItemClick(null, 7, 0);
        Intent open = shadowOf(c).getNextStartedActivity();
        assertEquals(GroupItem.class.getName(), open.getComponent().getClassName());
        assertEquals("8 mine", open.getIntExtra("gid", 0) + " " + open.getStringExtra("gname"));
        // Two items for group 8 are stored, one with checked 0 and one with checked 1, so the
        // later delete shows which kind is removed.
        for (int state = 0; state < 2; state++) {
            CheckListItem item = new CheckListItem();
            item.name = "i" + state;
            item.checked = state;
            item.groupId = 8;
            c.groupStore.insertGroupItem(item);
        }
        // Row 0 is a seeded group, and deleting it leaves the count at 8.
        menu(list, 0);
        assertEquals(8, list.getCount());
        // Scrolling to position 7 makes the new group the last visible child, which menu then
        // targets.
        list.setSelection(7);
        ShadowLooper.idleMainLooper();
        menu(list, list.getChildCount() - 1);
        assertEquals(7, list.getCount());
        assertEquals("i0", c.groupStore.getGroupItems(8).get(0).name);
        assertEquals(1, c.groupStore.getGroupItems(8).size());
    }

    /** A group lists its items with check boxes; a tap toggles and saves, select/deselect all save every item, Add refuses a blank text and adds an item, and delete removes one. */
    @Test
    public void itemsAreToggledAddedAndDeleted() {
        // Group 6 is seeded with eight items (ids 63-70), hence the expected count of 8.
        Intent intent = new Intent().putExtra("gid", 6).putExtra("gname", "g");
        GroupItem g = Robolectric.buildActivity(GroupItem.class, intent).setup().get();
        ListView list = g.findViewById(R.id.itemLists);
        assertEquals(8, list.getCount());
        // A tap on row 0 flips its stored checked value from 0 to 1 and ticks its box.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, g.groupStore.getGroupItems(6).get(0).checked);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox1)).isChecked());
        ((CheckBox) list.getChildAt(1).findViewById(R.id.checkBox1)).performClick();
        assertEquals(1, g.groupStore.getGroupItems(6).get(1).checked);
        g.findViewById(R.id.desel_all).performClick();
        for (CheckListItem i : g.groupStore.getGroupItems(6)) assertEquals(0, i.checked);
        g.findViewById(R.id.sel_all).performClick();
        for (CheckListItem i : g.groupStore.getGroupItems(6)) assertEquals(1, i.checked);
        // An empty string is refused in the same way as a blank one.
        assertTrue(add(g, "").isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        add(g, "new");
        assertEquals(9, list.getCount());
        // The new item comes after the eight seeded ones, at index 8.
        assertEquals("new", g.groupStore.getGroupItems(6).get(8).name);
        menu(list, 0);
        assertEquals(8, list.getCount());
    }
}
