/*
 * Opens a popup menu anchored on the tapped view for a contact picker group row. The menu handler
 * fills and adjusts the menu, and item clicks are routed back to the same handler.
 */
package com.facebook.orca.contacts.picker;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.contacts.picker.ContactPickerGroupRow$GroupMenuHandler;

class ContactPickerListGroupItem$1 implements View.OnClickListener {
   final ContactPickerListGroupItem groupItem;
   final ContactPickerGroupRow$GroupMenuHandler menuHandler;

    ContactPickerListGroupItem$1(ContactPickerListGroupItem groupItem, ContactPickerGroupRow$GroupMenuHandler menuHandler) {
        this.groupItem = groupItem;
        this.menuHandler = menuHandler;
       }

       @Override
       public void onClick(View v) {
              PopupMenu popupMenu = new PopupMenu(this.groupItem.getContext(), v);
              ContactPickerGroupRow$GroupMenuHandler handler = this.menuHandler;
              ContactPickerGroupRow row = this.groupItem.contactRow;
              // The handler fills the menu first, then the item click listener is attached and
              // prepareMenu runs, and show comes last so the popup opens only after all of this is
              // in place.
              handler.populateMenu(row, popupMenu.getMenu(), popupMenu.getMenuInflater());
              popupMenu.setOnMenuItemClickListener(new ContactPickerListGroupItem$1$1(this));
              ContactPickerGroupRow$GroupMenuHandler currentHandler = this.menuHandler;
              currentHandler.prepareMenu(v, popupMenu.getMenu());
              popupMenu.show();
       }
}
