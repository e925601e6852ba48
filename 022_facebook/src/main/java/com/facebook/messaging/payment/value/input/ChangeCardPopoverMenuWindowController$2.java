/*
 * Handles a click on a card item by moving the check mark from the previously selected card to the
 * clicked one, storing the new index on the controller and reporting it to the listener.
 */
package com.facebook.messaging.payment.value.input;

import android.view.MenuItem;

final class ChangeCardPopoverMenuWindowController$2 implements MenuItem.OnMenuItemClickListener {
    final ChangeCardPopoverMenuWindowController controller;

    ChangeCardPopoverMenuWindowController$2(ChangeCardPopoverMenuWindowController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int index;
        // The item's order is its card index, so clicking the card that is already selected
        // changes nothing and does not call the listener again.
        if (controller.selectedIndex == (index = item.getOrder())) {
            return true;
        }
        // The range check skips unchecking when the stored index is negative or past the end of
        // the menu.
        if (controller.selectedIndex >= 0 && controller.selectedIndex < controller.popoverMenu.size()) {
            MenuItem prev = controller.popoverMenu.getItem(controller.selectedIndex);
            prev.setChecked(false);
        }
        item.setChecked(true);
        controller.selectedIndex = index;
        controller.cardSelectedListener.onCardSelected(index);
        return true;
    }
}
