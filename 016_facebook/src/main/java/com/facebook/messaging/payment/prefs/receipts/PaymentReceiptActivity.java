/*
 * Shows the receipt of one payment transaction, starting from either a transaction passed in the
 * intent or a transaction id that is fetched over the network. Injection and action bar setup run
 * in onBeforeActivityCreate, before onActivityCreate reads the action bar from the same overrider.
 * The receipt is a sender or recipient fragment, chosen by whether the logged-in user made the
 * payment. When the user presses back, the activity returns a result that says whether that
 * fragment reports a changed payment state.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;

/**
 * Shows the receipt of a single payment transaction.
 */
public class PaymentReceiptActivity extends FbFragmentActivity implements ActionBarOwner {

  /**
   * Used as the category name for the error report sent when a fetch fails.
   */
  static final Class<?> logClass = PaymentReceiptActivity.class;

  /**
   * This extra is read only when "receipt_transaction" is absent. createIntent always sets it, so
   * intents built there fetch the transaction unless a receipt was restored.
   */
  private static final String TRANSACTION_ID = "transaction_id";
  /**
   * Result extra key holding a boolean, set only in onBackPressed; it is false while no receipt
   * fragment has been added.
   */
  public static final String PAYMENT_STATE_CHANGED_IN_RECEIPT =
      "payment_state_changed_in_receipt";

  private ActionBarActivityOverrider actionBarOverrider;
  private PaymentTransactionUtil transactionUtil;
  private PaymentProtocolUtil protocolUtil;

  private ActionBarBasedFbTitleBar titleBar;
  FbErrorReporter errorReporter;

  /**
   * Preconditions.checkNotNull throws NullPointerException when either argument is null, so no
   * intent is built from null input.
   */
  public static Intent createIntent(Context context, String transactionId) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(transactionId);

    Intent intent = new Intent(context, PaymentReceiptActivity.class);
    intent.putExtra(TRANSACTION_ID, transactionId);
    return intent;
  }

  /**
   * Called only from injectMembersFromContext, which resolves every dependency from the injector.
   */
  @Inject
  public final void inject(ActionBarActivityOverrider actionBarOverrider,
      FbErrorReporter errorReporter,
      PaymentTransactionUtil transactionUtil,
      PaymentProtocolUtil protocolUtil) {
    this.actionBarOverrider = actionBarOverrider;
    this.errorReporter = errorReporter;
    this.transactionUtil = transactionUtil;
    this.protocolUtil = protocolUtil;
  }

  @Override
  public void onBackPressed() {
    ReceiptFragment receiptFragment =
        (ReceiptFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    Intent intent = new Intent();
    // The fragment is only added once the transaction is known.
    intent.putExtra(PAYMENT_STATE_CHANGED_IN_RECEIPT,
        receiptFragment != null && receiptFragment.isPaymentStateChanged());
    // RESULT_OK is returned even when nothing changed, so callers must read the boolean extra
    // rather than the result code.
    setResult(RESULT_OK, intent);
    super.onBackPressed();
  }

  @Override
  protected void onBeforeActivityCreate(Bundle savedInstanceState) {
    // Must run first, because the next two lines use the injected actionBarOverrider; the host is
    // set before the overrider is registered with the activity.
    injectMe(PaymentReceiptActivity.class, this);
    actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
    addOverrider(actionBarOverrider);
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.fragment_activity);
    // Only works because onBeforeActivityCreate already attached the overrider to this activity.
    ActionBar actionBar = actionBarOverrider.getActionBar();
    titleBar = new ActionBarBasedFbTitleBar(this, actionBar);
    Intent intent = getIntent();
    // A receipt restored with the activity is kept; nothing is shown or fetched again.
    if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null) {
      return;
    }
    // A parcelled transaction takes precedence over the id, and the receipt is then shown with no
    // network call.
    if (intent.hasExtra("receipt_transaction")) {
      PaymentTransaction transaction =
          intent.getParcelableExtra("receipt_transaction");
      showReceipt(transaction);
    } else {
      String transactionId = intent.getStringExtra(TRANSACTION_ID);
      // The id is passed on unchecked; createIntent guarantees it is non-null only for intents
      // built there.
      fetchTransaction(transactionId);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean result = super.onCreateOptionsMenu(menu);
    // Clears whatever the superclass added, so the menu holds only the title bar's items while
    // keeping the superclass's return value.
    menu.clear();
    titleBar.populateMenu(menu);
    return result;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up finishes without calling setResult, so unlike back it returns the default RESULT_CANCELED
    // and no state-changed extra.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public ActionBar getSupportActionBar() {
    return actionBarOverrider.getActionBar();
  }

  /**
   * Construct an instance for the receipt, and show it.
   */
  private void showReceipt(PaymentTransaction transaction) {
    FragmentManager fm = getSupportFragmentManager();
    // A payment made by the logged-in user gets SenderReceiptFragment; any other payment gets
    // RecipientReceiptFragment.
    ReceiptFragment receiptFragment = !transactionUtil.isFromLoggedInUser(transaction)
        ? RecipientReceiptFragment.newInstance(transaction)
        : SenderReceiptFragment.newInstance(transaction);
    // A fetch may end after the activity's state was saved (the user left the screen): the receipt
    // is still added, and an activity recreated from that saved state fetches it again.
    fm.beginTransaction()
        .add(R.id.fragmentContainer, receiptFragment)
        .commitAllowingStateLoss();
  }

  private void fetchTransaction(String transactionId) {
    FutureCallback<PaymentTransaction> callback = new FutureCallback<PaymentTransaction>() {
      @Override
      public void onFailure(Throwable t) {
        // A failure is only reported, so no fragment is added and the screen stays empty.
        errorReporter.softReport(logClass.getName(), "Payment transactions failed to fetch");
      }

      @Override
      public void onSuccess(PaymentTransaction transaction) {
        // An activity destroyed while the fetch ran has no screen left to show the receipt on.
        if (!getSupportFragmentManager().isDestroyed()) {
          showReceipt(transaction);
        }
      }
    };
    // With directExecutor, the callback runs on the thread that completes the future, or at once
    // if it is already done.
    Futures.addCallback(
        protocolUtil.fetchPaymentTransaction(transactionId), callback, MoreExecutors.directExecutor());
  }

  private static <T extends Context> void injectMe(Class<T> clazz, T instance) {
    injectMembersFromContext(clazz, instance, instance);
  }

  /**
   * Looks up the injector from the activity's own context and hands the four resolved dependencies
   * to inject.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void injectMembersFromContext(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PaymentReceiptActivity) (instance))
        .inject(
            ActionBarActivityOverrider.getInstance(injector),
            injector.getInstance(FbErrorReporter.class),
            PaymentTransactionUtil.getInstance(injector),
            PaymentProtocolUtil.getInstance(injector));
  }
}
