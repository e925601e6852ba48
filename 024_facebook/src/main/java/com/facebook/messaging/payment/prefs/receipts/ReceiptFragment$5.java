/*
 * Gives the nux view controller its way back into ReceiptFragment. It starts activities with the
 * fragment as the result target, so results return through the fragment's onActivityResult to the
 * controller. It also shows the payment dialog, pushes a changed transaction through the
 * fragment's update path, and shows the decline confirmation dialog.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Intent;

import com.facebook.R;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.dialog.PaymentsConfirmDialogFragment;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.prefs.receipts.nux.ReceiptNuxViewController$Listener;

class ReceiptFragment$5 implements ReceiptNuxViewController$Listener {
    final ReceiptFragment fragment;

    ReceiptFragment$5(ReceiptFragment receiptFragment) {
        this.fragment = receiptFragment;
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        this.fragment.secureContextHelper.startActivityForResult(intent, requestCode, this.fragment);
    }

    @Override
    public final void showPaymentDialog() {
        ((PaymentDialogsBuilder) this.fragment.dialogsBuilder.get()).show(this.fragment.getContext());
    }

    @Override
    public final void updateTransaction(PaymentTransaction paymentTransaction) {
        ReceiptFragment.access$1600(this.fragment, paymentTransaction);
    }

    @Override
    public final void showDeclineConfirmDialog() {
        // The message names the sender of the transaction the fragment holds when this is called.
        PaymentsConfirmDialogFragment dialog = PaymentsConfirmDialogFragment.newInstance(this.fragment.r().getString(R.string.receipt_recipient_nux_decline_dialog_title), this.fragment.r().getString(R.string.receipt_recipient_nux_decline_dialog_message, new Object[]{this.fragment.paymentTransaction.getSender().getName()}), this.fragment.r().getString(R.string.receipt_recipient_nux_decline));
        // confirmDialogListener is assigned in bindViewControllers before this listener is
        // installed on the controller.
        dialog.setListener(this.fragment.confirmDialogListener);
        // ReceiptFragment's reattachDeclineDialog looks up this tag to give a surviving dialog the
        // listener of a recreated view.
        dialog.show(this.fragment.aZ_(), "decline_payment_confirm_dialog");
    }
}
