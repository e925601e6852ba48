/*
 * Hosts the payment transaction history as a three-page view pager tied to action bar tabs.
 * Injection and the overrider setup run before creation. Creation then installs the pager adapter,
 * the page-change listener, the tabs and the title bar, in that order. On back or on the home
 * item, the result intent reports whether any list page saw a payment change state.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarHelper;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.connectivity.ConnectionStatusMonitor;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;

import javax.inject.Inject;

public class PaymentTransactionHistoryActivity extends FbFragmentActivity implements ActionBarOwner {
    private ActionBarActivityOverrider actionBarActivityOverrider;
    ConnectionStatusMonitor connectionStatusMonitor;
    private ActionBarBasedFbTitleBar titleBar;
    ViewPager viewPager;

    @Inject
    private void inject(ConnectionStatusMonitor connectionStatusMonitor, ActionBarActivityOverrider actionBarActivityOverrider) {
        this.connectionStatusMonitor = connectionStatusMonitor;
        this.actionBarActivityOverrider = actionBarActivityOverrider;
    }

    @Override
    protected final void onBeforeActivityCreate(Bundle savedInstanceState) {
        // Injection must come first, because the overrider used on the next line is one of the
        // injected fields.
        injectContext(this);
        this.actionBarActivityOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
        // getOwnedActionBar later reads its action bar from this overrider.
        addOverrider(this.actionBarActivityOverrider);
    }

    @Override
    protected final void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.payment_transaction_history);
        this.viewPager = (ViewPager) findViewById(R.id.payment_transaction_history_pager);
        // The pager and its adapter are set before setupTabs, because the tab listener is built
        // with this pager.
        this.viewPager.setAdapter(new PaymentTransactionHistoryActivity$1(this, ((FragmentManagerHost) this).getHostFragmentManager()));
        this.viewPager.setOnPageChangeListener(new PaymentTransactionHistoryActivity$2(this));
        ActionBar actionbar = getOwnedActionBar();
        setupTabs(actionbar);
        this.titleBar = new ActionBarBasedFbTitleBar(this, actionbar);
        this.titleBar.setTitle(R.string.payment_transactions);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean toReturn = super.onCreateOptionsMenu(menu);
        // The menu is cleared after the superclass fills it, so only the title bar's items are
        // shown.
        menu.clear();
        this.titleBar.populateMenu(menu);
        return toReturn;
    }

    @Override
    public void onBackPressed() {
        // The result is set before the superclass finishes the activity, so the caller receives
        // it.
        saveResult();
        super.onBackPressed();
    }

    private void saveResult() {
        Intent intent = new Intent();
        intent.putExtra("payment_state_changed_in_history", hasPaymentStateChanged());
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Scans each pager position for the fragment the pager adapter stored under its default tag,
     * built from the pager id and the item id. With no getItemId override, the item id is the
     * position, e.g. page 1 of a pager with id v is tagged android:switcher:v:1. Pages never
     * created give null and placeholder pages are not list fragments, so both are skipped. The
     * first changed page ends the scan.
     */
    private boolean hasPaymentStateChanged() {
        boolean paymentStateChanged = false;
        FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) this.viewPager.getAdapter();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = ((FragmentManagerHost) this).getHostFragmentManager().findFragmentByTag("android:switcher:" + this.viewPager.getId() + ":" + pagerAdapter.getItemId(i));
            if (((fragment instanceof PaymentTransactionHistoryListFragment) && ((PaymentTransactionHistoryListFragment) fragment).isPaymentStateChanged())) {
                paymentStateChanged = true;
                break;
            }
        }
        return paymentStateChanged;
    }

    private void setupTabs(ActionBar actionBar) {
        ActionBarHelper.setupForTabs(actionBar);
        // One listener serves all three tabs and reads each tab's position, so the tabs are added
        // in the adapter's page order: all, outgoing, incoming.
        PaymentTransactionHistoryActivity$3 tabListener = new PaymentTransactionHistoryActivity$3(this, actionBar, this.viewPager);
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.all_transactions_title)).setTabListener(tabListener).setContentDescription(getString(R.string.all_transactions_title)));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.outgoing_transactions_title)).setTabListener(tabListener).setContentDescription(getString(R.string.outgoing_transactions_title)));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.incoming_transactions_title)).setTabListener(tabListener).setContentDescription(getString(R.string.incoming_transactions_title)));
    }

    @Override
    public final ActionBar getOwnedActionBar() {
        return this.actionBarActivityOverrider.getActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; it saves the same result as the back key before
        // finishing.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        saveResult();
        finish();
        return true;
    }

    private static <T extends Context> void injectContext(T target) {
        injectMembers(target, target);
    }

    /**
     * Fetches both dependencies from the injector bound to the context and passes them to inject.
     */
    private static void injectMembers(Object instance, Context ctx) {
        FbInjector injector = FbInjector.get(ctx);
        PaymentTransactionHistoryActivity tar = (PaymentTransactionHistoryActivity) instance;
        tar.inject(ConnectionStatusMonitor.getInstance(injector), ActionBarActivityOverrider.getInstance(injector));
    }
}
