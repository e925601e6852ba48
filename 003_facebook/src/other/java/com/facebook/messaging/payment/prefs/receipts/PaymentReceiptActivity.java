/*
 * Shows a payment receipt in a secure window, either right away from a PaymentTransaction passed
 * in the Intent or after fetching it by transaction id through ReceiptTransactionFetchController.
 * During a fetch the progress bar is shown; a failure is reported to the error reporter and
 * replaced by a no-internet fragment. Back and home both call setReceiptResult, which returns a
 * flag saying whether the ReceiptFragment in the container updated the transaction. Dependencies
 * are injected in onBeforeActivityCreate, before onActivityCreate uses them.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.utils.PaymentNoInternetFragment;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class PaymentReceiptActivity extends FbFragmentActivity implements ActionBarOwner {

  private ActionBarActivityOverrider actionBarOverrider;
  private ActionBarBasedFbTitleBar titleBar;

  private ReceiptTransactionFetchController fetchController;
  private ProgressBar progressBar;
  FbErrorReporter errorReporter;

  static final Class<?> TAG = PaymentReceiptActivity.class;

  /**
   * The "receipt_transaction" key must match the one onActivityCreate checks to skip the fetch.
   */
  public static Intent createIntent(Context context, PaymentTransaction transaction) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(transaction);
    Intent intent = new Intent(context, PaymentReceiptActivity.class);
    intent.putExtra("receipt_transaction", transaction);
    return intent;
  }

  /**
   * The "transaction_id" extra is read only when "receipt_transaction" is absent.
   */
  public static Intent createIntentForTransactionId(Context context, String transactionId) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(transactionId);
    Intent intent = new Intent(context, PaymentReceiptActivity.class);
    intent.putExtra("transaction_id", transactionId);
    return intent;
  }

  @Inject
  private void injectDependencies(
      ActionBarActivityOverrider actionBarActivityOverrider,
      ReceiptTransactionFetchController fetchController,
      FbErrorReporter errorReporter) {
    actionBarOverrider = actionBarActivityOverrider;
    this.fetchController = fetchController;
    this.errorReporter = errorReporter;
  }

  @Override
  public void onBackPressed() {
    // The result is set before super, which finishes the activity, so the caller receives it.
    setReceiptResult();
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The fetch callback refers to this activity's views, so the controller is told to cancel when
    // the activity goes away.
    fetchController.cancelFetch();
  }

  @Override
  protected final void onBeforeActivityCreate(Bundle savedInstanceState) {
    // Injection has to come first, because actionBarOverrider is null until then.
    injectMe(this);
    actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));

    addActivityOverrider(actionBarOverrider);
  }

  @Override
  protected final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // FLAG_SECURE makes Android treat the window content as secure, blocking screenshots and
    // display on non-secure screens.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    setContentView(R.layout.payment_receipt_activity);

    ActionBar actionBar = actionBarOverrider.getActionBar();
    titleBar = new ActionBarBasedFbTitleBar(this, actionBar);

    Intent intent = getIntent();
    // If neither extra is present, getStringExtra returns null and that null is passed to
    // fetchTransaction.
    if (intent.hasExtra("receipt_transaction")) {
      PaymentTransaction transaction =
          intent.getParcelableExtra("receipt_transaction");
      showReceipt(transaction);
    } else {
      // The progress bar is looked up only on this path; showProgress and hideProgress are called
      // only from the callback below, so the field is set before they use it.
      progressBar = (ProgressBar) findView(R.id.fetching_progress_bar);
      fetchController.setCallback(new ReceiptTransactionFetchController.Callback() {

        @Override
        public void onFetchStarted() {
          showProgress();
        }

        @Override
        public void onFetchSucceeded(PaymentTransaction transaction) {
          hideProgress();
          showReceipt(transaction);
        }

        @Override
        public void onFetchFailed() {
          hideProgress();
          errorReporter.reportError(PaymentReceiptActivity.TAG.getName(),
              "Payment transaction failed to fetch");
          showNoInternet();
        }
      });
      fetchController.fetchTransaction(
          intent.getStringExtra("transaction_id"));
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean shown = super.onCreateOptionsMenu(menu);

    // Clears whatever super added, so the menu holds only the title bar's items.
    menu.clear();
    titleBar.populateMenu(menu);

    return shown;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's home button acts like back: set the result, then finish.
    if (item.getItemId() == android.R.id.home) {
      setReceiptResult();
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final ActionBar getOwnedActionBar() {
    return actionBarOverrider.getActionBar();
  }

  /**
   * A result is set only while a ReceiptFragment fills the container; during progress or after a
   * failed fetch, none is set, so the caller gets Android's default RESULT_CANCELED.
   */
  private void setReceiptResult() {
    FragmentManager fm = ((FragmentManagerHost) this).getHostFragmentManager();
    if (fm.findFragmentById(R.id.fragmentContainer) instanceof ReceiptFragment) {
      ReceiptFragment receiptFragment = (ReceiptFragment) fm.findFragmentById(R.id.fragmentContainer);
      Intent intent = new Intent();
      intent.putExtra(
          "payment_state_changed_in_receipt",
          receiptFragment.isTransactionUpdated());
      setResult(Activity.RESULT_OK, intent);
    }
  }

  /**
   * setReceiptResult later looks for this ReceiptFragment in R.id.fragmentContainer to read
   * whether the transaction was updated.
   */
  private void showReceipt(PaymentTransaction transaction) {
    FragmentManager fm = ((FragmentManagerHost) this).getHostFragmentManager();

    // Show the receipt fragment
    ReceiptFragment receiptFragment = ReceiptFragment.newInstance(transaction);
    fm.a()
        .b(R.id.fragmentContainer, receiptFragment)
        .b();
  }

  void showNoInternet() {
    PaymentNoInternetFragment.showInContainer(((FragmentManagerHost) this).getHostFragmentManager());
  }

  void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Passes the activity as both the injectable and the Context used to find the injector.
   */
  private static <T extends Context> void injectMe(T context) {
    injectMe(context, context);
  }

  private static void injectMe(Object injectable, Context context) {
    // Assumes the injectable is a PaymentReceiptActivity; each dependency is fetched from the
    // injector and handed over in one injectDependencies call.
    PaymentReceiptActivity injectable_ = (PaymentReceiptActivity) injectable;
    FbInjector injector = FbInjector.get(context);

    ActionBarActivityOverrider actionBarActivityOverrider = ActionBarActivityOverrider.getInstance(injector);
    ReceiptTransactionFetchController fetchController =
        ReceiptTransactionFetchController.getInstance(injector);
    FbErrorReporter errorReporter = FbErrorReporterImpl.getInstance(injector);
    injectable_.injectDependencies(
        actionBarActivityOverrider,
        fetchController,
        errorReporter);
  }
}
