/*
 * Keeps the action bar tabs in step with the view pager: scrolling moves the tab indicator, and
 * selecting a page selects the tab at the same position.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.facebook.actionbar.ActionBarHelper;
import com.facebook.common.util.StringLocaleUtil;

class PaymentTransactionHistoryActivity$2 implements ViewPager.OnPageChangeListener {
    final PaymentTransactionHistoryActivity activity;

    PaymentTransactionHistoryActivity$2(PaymentTransactionHistoryActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ActionBarHelper.setTabScrollPosition(this.activity, position, positionOffset);
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageSelected(int position) {
        // Only the three pages the adapter provides are valid; any other index throws, with the
        // same message the adapter uses.
        if (position == 0 || position == 1 || position == 2) {
            ActionBar actionBar = this.activity.getOwnedActionBar();
            // The tab is set only when it differs, so a page change that came from a tap on a tab
            // does not select that tab again.
            if (actionBar.getSelectedNavigationIndex() != position) {
                actionBar.setSelectedNavigationItem(position);
                return;
            }
            return;
        }
        throw new IllegalStateException(StringLocaleUtil.format("%s View Pager cannot view page with index %d", PaymentTransactionHistoryActivity.class.getName(), Integer.valueOf(position)));
    }
}
