/*
 * Opens the group row's popup menu when the anchor is tapped. The handler fills the menu for the
 * row currently on the item, and a MenuItemClickListener routes choices back to the handler. The
 * handler may then adjust the menu against the clicked view before it is shown.
 */
package com.facebook.orca.contacts.picker;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.facebook.contacts.picker.ContactPickerGroupRow$GroupMenuHandler;

class GroupMenuClickListener implements View.OnClickListener {

    final ContactPickerListGroupItem groupItem;
    final ContactPickerGroupRow$GroupMenuHandler menuHandler;

    GroupMenuClickListener(ContactPickerListGroupItem groupItem,
            ContactPickerGroupRow$GroupMenuHandler menuHandler) {
        this.groupItem = groupItem;
        this.menuHandler = menuHandler;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(groupItem.getContext(), view);
        menuHandler.populateMenu(groupItem.contactRow, popupMenu.getMenu(), popupMenu.getMenuInflater());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        menuHandler.prepareMenu(view, popupMenu.getMenu());
        popupMenu.show();
    }
}
