/*
 * Puts a group item of the contact picker in an activity, gives it a group row, and clicks its
 * popup menu anchor through a click listener built from the item and a recording handler. It then
 * checks that the handler filled the menu once, for that very row, and was asked to prepare a menu
 * already holding the one item it added.
 */
package com.facebook.orca.contacts.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.contacts.picker.ContactPickerGroupRow$GroupMenuHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu of a group row of the contact picker, opened from the row's menu anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerListGroupItemMenuTest {

  @Test
  public void aTapOnTheMenuAnchorHasTheRowsHandlerFillThePopup() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ContactPickerListGroupItem item = new ContactPickerListGroupItem(activity);
    activity.setContentView(item);
    // Built with null and false arguments; only its identity is checked.
    ContactPickerGroupRow row = new ContactPickerGroupRow(null, false, false, false, false, null);
    item.contactRow = row;
    final List<Object> filled = new ArrayList<Object>();
    final List<Integer> preparedSizes = new ArrayList<Integer>();
    // Records the row it is asked to fill and adds one item; prepareMenu records the menu's size
    // at that moment.
    ContactPickerGroupRow$GroupMenuHandler handler = new ContactPickerGroupRow$GroupMenuHandler() {
      @Override
      public void populateMenu(ContactPickerGroupRow menuRow, Menu menu, MenuInflater menuInflater) {
        filled.add(menuRow);
        menu.add("Leave group");
      }

      @Override
      public void prepareMenu(View anchor, Menu menu) {
        preparedSizes.add(menu.size());
      }

      @Override
      public boolean handleMenuItemClick(MenuItem menuItem, ContactPickerGroupRow menuRow) {
        return false;
      }
    };

    // The listener is built with the item and handler, then clicked with the item's own anchor
    // view.
    new ContactPickerListGroupItem$1(item, handler)
        .onClick(item.findViewById(R.id.popup_menu_anchor));

    assertEquals(1, filled.size());
    assertSame(row, filled.get(0));
    // A size of 1 shows populateMenu ran before prepareMenu on the same menu.
    assertEquals(1, (int) preparedSizes.get(0));
  }
}
