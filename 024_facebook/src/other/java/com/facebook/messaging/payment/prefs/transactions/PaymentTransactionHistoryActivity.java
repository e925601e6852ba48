/*
 * Shows payment transaction history as three action bar tabs (all, outgoing, incoming), backed by
 * a ViewPager whose page selection is mirrored onto the tabs, with a connection status banner
 * above the content. setupActionBar injects the collaborators, so it has to run before
 * setUpContent, which uses the banner controller and the overrider's action bar. On back or home,
 * the activity returns RESULT_OK with a boolean telling whether any list fragment reports a
 * changed payment state.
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
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarHelper;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.banner.BannerNotificationController;
import com.facebook.common.banner.BannerNotificationPrioritizer;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.connectivity.ConnectionStatusNotification;
import com.facebook.messaging.payment.config.ForPaymentsBannerNotification;
import com.facebook.messaging.payment.config.PaymentsBannerNotificationPrioritizer;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class PaymentTransactionHistoryActivity extends FbFragmentActivity implements ActionBarOwner {

  /**
   * Called only from injectMembers; it fills the four collaborator fields that the rest of the
   * activity uses without null checks.
   */
  @Inject
  private void setBannerComponents(
      BannerNotificationController bannerNotificationController,
      @ForPaymentsBannerNotification
      BannerNotificationPrioritizer bannerNotificationPrioritizer,
      ConnectionStatusNotification connectionStatusNotification,
      ActionBarActivityOverrider actionBarOverrider) {
    mBannerNotificationController = bannerNotificationController;
    mBannerNotificationPrioritizer = bannerNotificationPrioritizer;
    mConnectionStatusNotification = connectionStatusNotification;
    mActionBarActivityOverrider = actionBarOverrider;
  }

  private ActionBarActivityOverrider mActionBarActivityOverrider;
  private BannerNotificationController mBannerNotificationController;
  private BannerNotificationPrioritizer mBannerNotificationPrioritizer;
  private ConnectionStatusNotification mConnectionStatusNotification;
  /**
   * Created in setUpContent and used by onCreateOptionsMenu to fill the menu.
   */
  private ActionBarBasedFbTitleBar mTitleBar;
  /**
   * Read by hasPaymentStateChanged, which needs both its adapter and its view id to rebuild
   * fragment tags.
   */
  ViewPager mViewPager;

  @Override
  protected final void setupActionBar(Bundle savedInstanceState) {
    injectFromContext(this);
    // The overrider is registered as an activity listener, and getSupportActionBar returns its
    // action bar.
    mActionBarActivityOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
    addActivityListener(mActionBarActivityOverrider);

    // The connection status notification is the only banner, ranked by the payments prioritizer.
    mBannerNotificationController.setBannerNotifications(
        ImmutableSet.of(mConnectionStatusNotification),
        mBannerNotificationPrioritizer);
  }

  @Override
  protected final void setUpContent(Bundle savedInstanceState) {
    super.setUpContent(savedInstanceState);
    setContentView(R.layout.payment_transaction_history);
    mViewPager =
        (ViewPager) findViewById(R.id.payment_transaction_history_pager);
    mViewPager.setAdapter(
        new com.facebook.messaging.payment.prefs.transactions.PaymentTransactionHistoryActivity$1(
            this, ((FragmentManagerHost) this).getHostFragmentManager()));
    // Scroll position and offset are forwarded to the action bar's a(int, float); the scroll state
    // changes are ignored.
    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        getSupportActionBar().a(position, positionOffset);
      }

      @Override
      public void onPageSelected(int position) {
        // Only indexes 0 to 2 are accepted, matching the three tabs added in setupTabs; index 3 or
        // higher throws IllegalStateException naming this class and the index. a(position) is
        // called only when a() differs from the position.
        switch (position) {
          case 0:
          case 1:
          case 2:
            ActionBar actionBar = getSupportActionBar();
            if (actionBar.a() != position) {
              actionBar.a(position);
            }
            break;
          default:
            throw new IllegalStateException(
                StringLocaleUtil.format(
                    "%s View Pager cannot view page with index %d",
                    PaymentTransactionHistoryActivity.class.getName(), position));
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    // Tabs are added after the adapter is set, and the shared tab listener receives the pager.
    ActionBar actionBar = getSupportActionBar();
    setupTabs(actionBar);
    mTitleBar = new ActionBarBasedFbTitleBar(this, actionBar);
    mTitleBar.setTitle(R.string.payment_transactions);

    final ViewGroup contentContainer = (ViewGroup) getViewOrThrow(R.id.content_container);
    mBannerNotificationController.attachToContainer(contentContainer);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean success = super.onCreateOptionsMenu(menu);
    // The menu is cleared after super runs, so only the title bar's items remain; super's return
    // value is still passed on.
    menu.clear();

    mTitleBar.populateMenu(menu);

    return success;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The banner controller follows this activity's resume and pause.
    mBannerNotificationController.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mBannerNotificationController.onPause();
  }

  @Override
  public void onBackPressed() {
    // The result is set before super, so it is in place when the activity finishes.
    saveResult();
    super.onBackPressed();
  }

  private void saveResult() {
    Intent intent = new Intent();
    intent.putExtra("payment_state_changed_in_history",
        hasPaymentStateChanged());
    // Always RESULT_OK; the extra carries the only real outcome.
    setResult(Activity.RESULT_OK, intent);
  }

  private boolean hasPaymentStateChanged() {
    // Rebuilds the tag that FragmentPagerAdapter gives its fragments, "android:switcher:" plus
    // pager id and item id; for example, pager id 7 and item id 2 give "android:switcher:7:2".
    // Pages never created return null and fail the instanceof test. The loop stops at the first
    // fragment that reports a change.
    FragmentPagerAdapter fragmentPagerAdapter = (FragmentPagerAdapter) mViewPager.getAdapter();
    for (int i = 0; i < fragmentPagerAdapter.getCount(); i++) {
      Fragment fragment = ((FragmentManagerHost) this).getHostFragmentManager().findFragmentByTag(
          "android:switcher:" + mViewPager.getId() + ":" + fragmentPagerAdapter.getItemId(i));
      if (fragment instanceof PaymentTransactionHistoryListFragment) {
        if (((PaymentTransactionHistoryListFragment) fragment).hasPaymentStateChanged()) {
          return true;
        }
      }
    }
    return false;
  }

  private void setupTabs(ActionBar actionBar) {
    ActionBarHelper.prepareForTabs(actionBar);
    // All three tabs share one listener, and each passes the same title string to both a and b.
    PaymentTransactionHistoryActivity$3 tabListener = new PaymentTransactionHistoryActivity$3(
        this,
        actionBar,
        mViewPager);
    actionBar.a(
        actionBar.e().a(getString(R.string.all_transactions_title))
            .a(tabListener)
            .b(getString(R.string.all_transactions_title)));
    actionBar.a(
        actionBar.e().a(getString(R.string.outgoing_transactions_title))
            .a(tabListener)
            .b(getString(R.string.outgoing_transactions_title)));
    actionBar.a(
        actionBar.e().a(getString(R.string.incoming_transactions_title))
            .a(tabListener)
            .b(getString(R.string.incoming_transactions_title)));
  }

  @Override
  public final ActionBar getSupportActionBar() {
    // The action bar comes from the injected overrider, so calling this before setupActionBar hits
    // a null field.
    return mActionBarActivityOverrider.getActionBar();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up navigation acts like back: it saves the result, finishes the activity and consumes the
    // event.
    if (item.getItemId() == android.R.id.home) {
      saveResult();
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Uses the activity as both the injection target and the context that supplies the injector.
   */
  private static <T extends Context> void injectFromContext(T context) {
    injectMembers(context, context);
  }

  /**
   * Casts the target to this activity and passes setBannerComponents one instance of each
   * collaborator from the context's FbInjector.
   */
  private static void injectMembers(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PaymentTransactionHistoryActivity) target).setBannerComponents(
        (BannerNotificationController) BannerNotificationController.getInstance(injector),
        (BannerNotificationPrioritizer) PaymentsBannerNotificationPrioritizer.getInstance(injector),
        (ConnectionStatusNotification)ConnectionStatusNotification.getInstance(injector),
            (ActionBarActivityOverrider) ActionBarActivityOverrider.getInstance(injector));
  }
}
