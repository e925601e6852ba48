/*
 * Handles a choice in a group row's popup menu by passing the clicked item, and the row bound to
 * the enclosing listener's group item, to that listener's menu handler.
 */
package com.facebook.orca.contacts.picker;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.contacts.picker.ContactPickerGroupRow$GroupMenuHandler;

class ContactPickerListGroupItem$1$1 implements PopupMenu.OnMenuItemClickListener {
   final ContactPickerListGroupItem$1 clickListener;

    ContactPickerListGroupItem$1$1(ContactPickerListGroupItem$1 clickListener) {
        this.clickListener = clickListener;
       }

       public final boolean onMenuItemClick(MenuItem item) {
              ContactPickerGroupRow$GroupMenuHandler menuHandler = this.clickListener.menuHandler;
              // The row is read when the item is clicked, so if the item was rebound after the
              // menu opened, the newer row is the one passed.
              ContactPickerGroupRow row = this.clickListener.groupItem.contactRow;
              return menuHandler.handleMenuItemClick(item, row);
       }
}
