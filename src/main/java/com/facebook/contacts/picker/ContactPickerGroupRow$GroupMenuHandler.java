package com.facebook.contacts.picker;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * The menu of a group row: fills it for the row, adjusts it before it shows from its anchor, and
 * handles a tap on one of its items (true when handled).
 */
public interface ContactPickerGroupRow$GroupMenuHandler {
  void populateMenu(ContactPickerGroupRow row, Menu menu, MenuInflater menuInflater);

  void prepareMenu(View anchor, Menu menu);

  boolean handleMenuItemClick(MenuItem item, ContactPickerGroupRow row);
}
