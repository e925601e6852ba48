/*
 * Listener for a payment bubble that turns each payment view action into a call on the row
 * listener. It reads the row's paymentInfo and message, and uses the recipient id captured at
 * construction.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.payment.thread.PaymentView;
import com.google.common.collect.ImmutableList;

class MessageItemView$28 implements PaymentView.Listener {
    final String recipientId;
    final MessageItemView itemView;

    MessageItemView$28(MessageItemView messageItemView, String recipientId) {
        this.itemView = messageItemView;
        this.recipientId = recipientId;
    }

    /**
     * A tap anywhere on the payment bubble.
     */
    public final void onPaymentClicked() {
        // Shares the onBackPressed handler, so both actions report the row item through
        // onMessageRemoteClicked.
        onBackPressed();
    }

    public final void onBackPressed() {
        this.itemView.listener.onMessageRemoteClicked(this.itemView.rowMessageItem);
    }

    public final void onActionClicked() {
        ImmutableList immutableList;
        // Falls back to an empty list when no cards are present, so onPaymentCardsSelected always
        // receives a list.
        if (this.itemView.rowMessageItem.paymentInfo.paymentCards.isPresent()) {
            immutableList = (ImmutableList) this.itemView.rowMessageItem.paymentInfo.paymentCards.get();
        } else {
            immutableList = ImmutableList.of();
        }
        // The transaction id here comes from the message's paymentTransactionData, not from
        // paymentInfo.
        this.itemView.listener.onPaymentCardsSelected(immutableList, this.recipientId, this.itemView.rowMessageItem.message.paymentTransactionData.getId());
    }

    public final void onDetailsClicked() {
        this.itemView.listener.onHeaderClicked();
    }

    public final void onRetryClicked() {
        // Retry passes the paymentInfo transaction id as a string to onEmailClicked; for example,
        // an id of 42 becomes "42".
        this.itemView.listener.onEmailClicked(String.valueOf(this.itemView.rowMessageItem.paymentInfo.transaction.getId()));
    }
}
