/*
 * Receives the change-card menu's choices: either a card, given by its list position, or the
 * request to add a card.
 */
package com.facebook.messaging.payment.value.input;

public abstract interface ChangeCardPopoverMenuWindowController$OnCardSelectedListener {
    public abstract void onCardSelected(int position);

    public abstract void onAddCardSelected();
}
