/*
 * Shows the receipt for one payment transaction, taken either from a full transaction in the
 * launch intent or fetched from the server by its id. setUpActionBar injects dependencies,
 * installs the action bar overrider and builds the connectivity receiver. initContent then either
 * shows ReceiptFragment at once or shows progress and starts a fetch. The receiver is registered
 * only between onResume and onPause, and on a settled connection it fetches again by the stored
 * id. At most one fetch runs at a time through transactionFuture, whose callbacks run on the UI
 * executor; on back or home the activity returns RESULT_OK with whether the fragment has loaded a
 * transaction.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.connectivity.ConnectionStatusMonitor;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.utils.PaymentNoInternetFragment;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Entry point for the payment receipt screen.
 * Fetches the transaction when only its id is given, and fetches it again when connectivity
 * comes back.
 */
public class PaymentReceiptActivity extends FbFragmentActivity implements ActionBarOwner {
  /**
   * Its name is the category passed to the error reporter when a fetch fails.
   */
  static final Class<?> activityClass = PaymentReceiptActivity.class;

  /**
   * Each intent factory sets only one of these two extras, and initContent checks the transaction
   * extra first.
   */
  private static final String INTENT_RECEIPT_TRANSACTION = "receipt_transaction";
  private static final String INTENT_TRANSACTION_ID = "transaction_id";

  private ActionBarActivityOverrider actionBarOverrider;
  ConnectionStatusMonitor connectionMonitor;
  private LocalFbBroadcastManager localBroadcastManager;
  private Executor uiExecutor;
  /**
   * Holds the current fetch; it is null before the first fetch and after onDestroy, and
   * isFetchIdle reads it so only one fetch is in flight.
   */
  private ListenableFuture<PaymentTransaction> transactionFuture;
  private PaymentProtocolUtil protocolUtil;
  FbErrorReporter errorReporter;

  private FbBroadcastManager.SelfRegistrableReceiver connectivityReceiver;
  /**
   * Set in initContent from the full transaction's id or from the id extra, and reused by the
   * connectivity receiver for every refetch.
   */
  String transactionId;

  /**
   * Looked up only on the fetch-by-id path, so it stays null when a full transaction is passed and
   * showProgress and hideProgress then do nothing.
   */
  private ProgressBar progressBar;
  private ActionBarBasedFbTitleBar titleBar;

  /**
   * Gets the intent to start a payment receipt UI for a full transaction.
   */
  public static Intent createIntentForTransaction(
      Context context,
      PaymentTransaction transaction) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(transaction);
    Intent intent = new Intent(context, PaymentReceiptActivity.class);
    intent.putExtra(INTENT_RECEIPT_TRANSACTION, transaction);
    return intent;
  }

  /**
   * Gets the intent to start a payment receipt UI for just a transaction ID.
   */
  public static Intent createIntentForTransactionId(
      Context context,
      String transactionId) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(transactionId);
    Intent intent = new Intent(context, PaymentReceiptActivity.class);
    intent.putExtra(INTENT_TRANSACTION_ID, transactionId);
    return intent;
  }

  @Inject
  private void injectDependencies(
      ActionBarActivityOverrider actionBarOverrider,
      ConnectionStatusMonitor monitor,
      @LocalBroadcast LocalFbBroadcastManager localBroadcastManager,
      @ForUiThread Executor uiExecutor,
      PaymentProtocolUtil protocolUtil,
      FbErrorReporter errorReporter) {
    this.actionBarOverrider = actionBarOverrider;
    connectionMonitor = monitor;
    this.localBroadcastManager = localBroadcastManager;
    this.uiExecutor = uiExecutor;
    this.protocolUtil = protocolUtil;
    this.errorReporter = errorReporter;
  }

  @Override
  public void onBackPressed() {
    // The result has to be set before super.onBackPressed finishes the activity, or the caller
    // would not receive it.
    sendResultToFragment();
    super.onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();
    // connectivityReceiver is built in setUpActionBar, which has to run before onResume and
    // onPause use it.
    connectivityReceiver.register();
  }

  @Override
  public void onPause() {
    super.onPause();
    connectivityReceiver.unregister();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling makes the fetch callback's onFailure receive a CancellationException and return
    // early, so no progress, report or fragment work happens after destroy.
    if (transactionFuture != null) {
      transactionFuture.cancel(true);
      transactionFuture = null;
    }
  }

  @Override
  protected final void setUpActionBar(Bundle savedInstanceState) {
    // Dependencies are injected here rather than in a constructor; every later use of the injected
    // fields, including the receiver built just below, relies on this running first.
    injectWithContext(this);

    actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
    addOverrider(actionBarOverrider);
    registerConnectivityReceiver();
  }

  @Override
  protected final void initContent(Bundle savedInstanceState) {
    super.initContent(savedInstanceState);
    setContentView(R.layout.payment_receipt_activity);

    final ActionBar actionBar = actionBarOverrider.getActionBar();
    titleBar = new ActionBarBasedFbTitleBar(this, actionBar);

    Intent intent = getIntent();
    // Example: an intent from createIntentForTransaction carries the parcel, so the receipt shows
    // with no fetch, while one from createIntentForTransactionId gives null here and takes the
    // fetch path.
    PaymentTransaction fullTransaction = intent.getParcelableExtra(INTENT_RECEIPT_TRANSACTION);
    if (fullTransaction != null) {
      transactionId = fullTransaction.getId();
      showReceipt(fullTransaction);
    } else {
      transactionId = intent.getStringExtra(INTENT_TRANSACTION_ID);
      progressBar = (ProgressBar) findView(R.id.fetching_progress_bar);
      fetchTransaction(transactionId);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean retVal = super.onCreateOptionsMenu(menu);
    // Clearing first means the title bar's items replace anything the superclass put in the menu.
    menu.clear();
    titleBar.populateMenu(menu);
    return retVal;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button sets the same result as the back button and then finishes the activity
    // itself, returning true to consume the event.
    if (item.getItemId() == android.R.id.home) {
      sendResultToFragment();
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public final ActionBar getOwnedActionBar() {
    return actionBarOverrider.getActionBar();
  }

  private void registerConnectivityReceiver() {
    ActionReceiver connectivityChangedReceiver =
        new ActionReceiver() {
          @Override
          public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
            // Refetches only once the monitor reports connected and not still connecting;
            // fetchTransaction itself drops the call when a fetch is already running.
            if (!connectionMonitor.isConnecting() && connectionMonitor.isConnected()) {
              fetchTransaction(transactionId);
            }
          }
        };
    connectivityReceiver = localBroadcastManager.obtainReceiverBuilder().addActionReceiver(
        "com.facebook.orca.CONNECTIVITY_CHANGED", connectivityChangedReceiver)
        .build();
  }

  private void sendResultToFragment() {
    FragmentManager fragmentManager = ((FragmentManagerHost) this).getHostFragmentManager();
    Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
    // When the container holds another fragment, such as the no-internet one, no result is set and
    // the default result stays.
    if (fragment instanceof ReceiptFragment) {
      ReceiptFragment receiptFragment = (ReceiptFragment) fragment;
      Intent intent = new Intent();
      intent.putExtra("payment_state_changed_in_receipt",
          receiptFragment.isTransactionLoaded());
      setResult(Activity.RESULT_OK, intent);
    }
  }

  private void showReceipt(PaymentTransaction transaction) {
    FragmentManager fragmentManager = ((FragmentManagerHost) this).getHostFragmentManager();
    ReceiptFragment fragment = ReceiptFragment.newInstance(transaction);
    fragmentManager.a().b(R.id.fragmentContainer, fragment).b();
  }

  final void showNoInternetFragment() {
    PaymentNoInternetFragment.showIn(((FragmentManagerHost) this).getHostFragmentManager());
  }

  private void fetchTransaction(String transactionId) {
    // A call made while a fetch is pending is dropped, not queued.
    if (!isFetchIdle()) {
      return;
    }

    transactionFuture =
        protocolUtil.fetchPaymentTransaction(
            transactionId, DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
    // showProgress runs before the callback is attached, so a future that is already done still
    // hides the bar afterwards on the UI executor.
    showProgress();
    Futures.addCallback(transactionFuture, new FutureCallback<PaymentTransaction>() {

      @Override
      public void onSuccess(PaymentTransaction transaction) {
        handleTransaction(transaction);
      }

      private void handleTransaction(PaymentTransaction transaction) {
        hideProgress();
        showReceipt(transaction);
      }

      @Override
      public void onFailure(Throwable t) {
        // Cancellation only comes from onDestroy here, so the activity is going away and nothing
        // should be shown or reported.
        if (t instanceof CancellationException) {
          return;
        }
        hideProgress();
        errorReporter.report(
            activityClass.getName(),
            "Payment transaction failed to fetch");
        // After a failure the future is done, so the next connectivity broadcast can start a new
        // fetch.
        showNoInternetFragment();
      }
    }, uiExecutor);
  }

  private boolean isFetchIdle() {
    // True when no fetch has started yet or the last one has finished, failed or been cancelled.
    return transactionFuture == null || transactionFuture.isDone();
  }

  private void showProgress() {
    if (progressBar != null) {
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  final void hideProgress() {
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Injects this activity's dependencies using the injector found for its own context.
   */
  private static <T extends Context> void injectWithContext(
      T t) {
    injectServices(t, t);
  }

  /**
   * The receiver is cast to PaymentReceiptActivity, so this works only when called with this
   * activity; the order of the arguments must match injectDependencies.
   */
  private static void injectServices(
      Object receiver,
      Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PaymentReceiptActivity) receiver).injectDependencies(
        ActionBarActivityOverrider.getInstance(injector),
        ConnectionStatusMonitor.getInstance(injector),
        LocalFbBroadcastManager.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        PaymentProtocolUtil.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector));
  }
}
