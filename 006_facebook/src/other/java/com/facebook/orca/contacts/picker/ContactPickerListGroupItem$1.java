/*
 * Opens a popup menu for a group row, anchored at the clicked view. The handler first fills the
 * menu for the current row. Then a listener is attached that forwards item clicks back to the same
 * handler. The handler next prepares the menu against the anchor view, and c() is called on the
 * popup last.
 */
package com.facebook.orca.contacts.picker;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.facebook.contacts.picker.ContactPickerGroupRow;

class ContactPickerListGroupItem$1
  implements View.OnClickListener
{
  final ContactPickerListGroupItem item;
  final ContactPickerGroupRow.GroupMenuHandler menuHandler;

  ContactPickerListGroupItem$1(ContactPickerListGroupItem paramContactPickerListGroupItem, ContactPickerGroupRow.GroupMenuHandler paramGroupMenuHandler)
  {
    this.item = paramContactPickerListGroupItem;
    this.menuHandler = paramGroupMenuHandler;
  }

  public void onClick(View paramView)
  {
    // A new popup is built on every click, so its contents come from the row bound to the item at
    // that moment.
    PopupMenu localPopupMenu = new PopupMenu(this.item.getContext(), paramView);
    ContactPickerGroupRow.GroupMenuHandler handler = this.menuHandler;
    ContactPickerGroupRow row = this.item.contactRow;
    handler.populateMenu(row, localPopupMenu.a(), localPopupMenu.b());
    localPopupMenu.setOnMenuItemClickListener(new ContactPickerListGroupItem$1$1(this));
    ContactPickerGroupRow.GroupMenuHandler sameHandler = this.menuHandler;
    sameHandler.prepareMenu(paramView, localPopupMenu.a());
    localPopupMenu.c();
  }
}
