/*
 * Handles the payment-card-updated broadcast by sending the fragment's current transaction,
 * unchanged, back through ReceiptFragment's update path so every receipt view controller binds it
 * again.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class ReceiptFragment$1 implements ActionReceiver {
    final ReceiptFragment fragment;

    ReceiptFragment$1(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    public final void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
        ReceiptFragment.access$1600(this.fragment, this.fragment.paymentTransaction);
    }
}
