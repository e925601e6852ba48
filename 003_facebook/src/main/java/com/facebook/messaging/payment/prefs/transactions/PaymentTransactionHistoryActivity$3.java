/*
 * Turns a tap on an action bar tab into a view pager page change, using the tab's position as the
 * page index, so the tab order must match the adapter's page order.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.facebook.actionbar.ScrollingActionBarTabListener;

class PaymentTransactionHistoryActivity$3 extends ScrollingActionBarTabListener {
    final PaymentTransactionHistoryActivity activity;

    PaymentTransactionHistoryActivity$3(PaymentTransactionHistoryActivity activity, ActionBar actionBar, ViewPager viewPager) {
        super(actionBar, viewPager);
        this.activity = activity;
    }

    protected final void onTabSelected(ActionBar.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
