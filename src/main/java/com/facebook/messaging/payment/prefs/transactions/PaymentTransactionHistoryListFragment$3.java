package com.facebook.messaging.payment.prefs.transactions;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

/**
 * A transfer changed state or a new transfer came in: the list is fetched again.
 */
class PaymentTransactionHistoryListFragment$3 implements ActionReceiver {
  final PaymentTransactionHistoryListFragment fragment;

  PaymentTransactionHistoryListFragment$3(PaymentTransactionHistoryListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
    fragment.reloadTransactions();
  }
}
