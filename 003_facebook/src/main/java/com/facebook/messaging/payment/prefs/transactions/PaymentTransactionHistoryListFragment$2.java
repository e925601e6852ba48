/*
 * Opens the receipt screen for a tapped transaction, taking the id from the fragment's latest
 * loaded result at the clicked position. It starts the screen with request code 0, which the
 * fragment's onActivityResult checks for a payment state change.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.view.View;
import android.widget.AdapterView;

import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.prefs.receipts.PaymentReceiptActivity;

class PaymentTransactionHistoryListFragment$2 implements AdapterView.OnItemClickListener {
    final PaymentTransactionHistoryListFragment fragment;

    PaymentTransactionHistoryListFragment$2(PaymentTransactionHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.secureContextHelper.startActivityForResult(PaymentReceiptActivity.createIntent(this.fragment.getContext(), this.fragment.result.getTransactions().get(position).getId()), 0, this.fragment);
    }
}
