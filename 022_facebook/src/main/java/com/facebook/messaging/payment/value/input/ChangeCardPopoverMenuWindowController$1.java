/*
 * Handles a click on the add-card menu item by telling the owning controller's listener that the
 * user wants to add a card.
 */
package com.facebook.messaging.payment.value.input;

import android.view.MenuItem;

final class ChangeCardPopoverMenuWindowController$1 implements MenuItem.OnMenuItemClickListener {
    final ChangeCardPopoverMenuWindowController controller;

    ChangeCardPopoverMenuWindowController$1(ChangeCardPopoverMenuWindowController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.controller.cardSelectedListener.onAddCardSelected();
        // Returning true marks the click as handled, so no other handling runs for it.
        return true;
    }
}
