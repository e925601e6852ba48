/*
 * Supplies the three pages of the transaction history pager. When the activity's connection
 * monitor reports no connection, a page becomes a no-internet placeholder. Otherwise positions 0,
 * 1 and 2 become list fragments for all, outgoing and incoming transactions. That position order
 * must match the tab order and the index check in the activity's page-change listener.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.messaging.payment.enums.PaymentTransactionQueryType;
import com.facebook.messaging.payment.utils.PaymentNoInternetFragment;

class PaymentTransactionHistoryActivity$1 extends FragmentPagerAdapter {
    final PaymentTransactionHistoryActivity activity;

    PaymentTransactionHistoryActivity$1(PaymentTransactionHistoryActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int i) {
        // The check runs only when the adapter builds a page, so the choice is fixed for the
        // fragment instance the adapter keeps for that position.
        if (!this.activity.connectionStatusMonitor.isConnected()) {
            return PaymentNoInternetFragment.newInstance();
        }
        PaymentTransactionQueryType transactionQueryType;
        switch (i) {
            case 0:
                transactionQueryType = PaymentTransactionQueryType.ALL;
                break;
            case 1:
                transactionQueryType = PaymentTransactionQueryType.OUTGOING;
                break;
            case 2:
                transactionQueryType = PaymentTransactionQueryType.INCOMING;
                break;
            default:
                throw new IllegalStateException(StringLocaleUtil.format("%s View Pager cannot view page with index %d", PaymentTransactionHistoryActivity.class.getName(), Integer.valueOf(i)));
        }
        return PaymentTransactionHistoryListFragment.newInstance(transactionQueryType);
    }

    @Override
    public final int getCount() {
        return 3;
    }
}
