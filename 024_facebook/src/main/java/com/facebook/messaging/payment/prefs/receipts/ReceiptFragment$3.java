/*
 * Handles the connectivity-changed broadcast by reading the monitor's current connection state,
 * not anything in the intent, and enabling or disabling the receipt's action controls to match.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class ReceiptFragment$3 implements ActionReceiver {
    final ReceiptFragment fragment;

    ReceiptFragment$3(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    public final void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
        ReceiptFragment.access$1700(this.fragment, this.fragment.connectionStatusMonitor.isConnected());
    }
}
