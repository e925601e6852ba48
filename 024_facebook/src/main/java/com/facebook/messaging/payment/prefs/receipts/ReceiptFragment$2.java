/*
 * Handles the transfer-status-updated broadcast. When the broadcast's transfer id matches the
 * shown transaction, it rebuilds that transaction with the new status and re-renders the receipt.
 * Other transfers are ignored.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;

class ReceiptFragment$2 implements ActionReceiver {
    final ReceiptFragment fragment;

    ReceiptFragment$2(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    public final void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
        // The id arrives as a long and is turned into a string to compare with the transaction id.
        // A missing extra becomes 0 and so the string "0".
        String paymentId = String.valueOf(intent.getLongExtra("EXTRA_TRANSFER_ID", 0L));
        if (this.fragment.paymentTransaction.getId().equals(paymentId)) {
            this.fragment.paymentTransaction = ReceiptFragment.access$1500(this.fragment, (PaymentTransaction$TransferStatus) intent.getSerializableExtra("EXTRA_TRANSFER_STATUS"));
            ReceiptFragment.access$1600(this.fragment, this.fragment.paymentTransaction);
        }
    }
}
