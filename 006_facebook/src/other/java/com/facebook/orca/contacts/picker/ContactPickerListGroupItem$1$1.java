/*
 * Forwards a popup menu item click to the group menu handler held by the enclosing click listener,
 * and returns the handler's result as whether the click was handled.
 */
package com.facebook.orca.contacts.picker;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.facebook.contacts.picker.ContactPickerGroupRow;

class ContactPickerListGroupItem$1$1
  implements PopupMenu.OnMenuItemClickListener
{
  final ContactPickerListGroupItem$1 listener;

  ContactPickerListGroupItem$1$1(ContactPickerListGroupItem$1 param1)
  {
    this.listener = param1;
  }

  public boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    ContactPickerGroupRow.GroupMenuHandler handler = this.listener.menuHandler;
    // The row is read at click time, so a row rebound to the view after the menu opened is the one
    // passed.
    ContactPickerGroupRow row = this.listener.item.contactRow;
    return handler.handleMenuItemClick(paramMenuItem, row);
  }
}
