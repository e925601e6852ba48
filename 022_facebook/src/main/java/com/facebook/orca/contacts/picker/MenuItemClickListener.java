/*
 * Forwards a chosen popup menu item and the group item's current row to the menu handler; the
 * handler's boolean result tells PopupMenu whether the click was consumed.
 */
package com.facebook.orca.contacts.picker;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final GroupMenuClickListener groupMenuClickListener;

    MenuItemClickListener(GroupMenuClickListener groupMenuClickListener) {
        this.groupMenuClickListener = groupMenuClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return groupMenuClickListener.menuHandler.handleMenuItemClick(item,
                groupMenuClickListener.groupItem.contactRow);
    }
}
