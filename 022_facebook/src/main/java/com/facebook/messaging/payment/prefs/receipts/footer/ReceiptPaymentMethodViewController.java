/*
 * Shows which card paid for a transaction in the receipt footer. Callers call bindViews first and
 * then bindTransaction. bindTransaction uses the sender or recipient role and the transfer status
 * to decide whether to fetch the card. A fetch starts the FETCH_TRANSACTION_PAYMENT_CARD service
 * operation and turns its result into a PaymentCard. The callback then runs on the UI executor,
 * clears the cached future and either fills in the card text or hides the views. The cached future
 * is the only state shared between the fetch and the callback.
 */
package com.facebook.messaging.payment.prefs.receipts.footer;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.protocol.PaymentOperationTypes;
import com.facebook.messaging.payment.protocol.transactions.FetchTransactionPaymentCardParams;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.resources.ui.FbTextView;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Controller for managing the payment method view (in receipt footer)
 */
@ContextScoped
public class ReceiptPaymentMethodViewController {
  /**
   * Holds the shared instance used only when the current context has no property bag.
   */
  private static ReceiptPaymentMethodViewController instance;
  /**
   * Key for this controller's entry in each context's property bag; it is also the lock for
   * lookup-or-create.
   */
  private static volatile Object scopeKey;
  /**
   * Used both as the log tag and as the soft-report category name.
   */
  private static final Class<?> TAG = ReceiptPaymentMethodViewController.class;
  /**
   * Fetch callbacks are delivered here so that the view updates they make happen on the UI thread.
   */
  private final Executor uiExecutor;
  private final Resources resources;
  private final PaymentTransactionUtil paymentTransactionUtil;
  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private final FbErrorReporter errorReporter;
  private FbTextView paymentMethodText;
  private FbTextView hintText;
  private PaymentTransaction transaction;
  /**
   * Holds the in-flight card request. Binding again while it is pending adds another callback to
   * the same request instead of starting a new one; the callback resets it to null.
   */
  private ListenableFuture<PaymentCard> paymentCardFuture;

  private static ReceiptPaymentMethodViewController createInstance(InjectorLike injectorLike) {
    return new ReceiptPaymentMethodViewController(ResourcesMethodAutoProvider.getInstance(injectorLike), PaymentTransactionUtil.getInstance(injectorLike), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injectorLike), DefaultBlueServiceOperationFactory.getInstance(injectorLike), FbErrorReporterImpl.getInstance(injectorLike));
  }

  @Inject
  public ReceiptPaymentMethodViewController(Resources resources, PaymentTransactionUtil paymentTransactionUtil, @ForUiThread Executor uiExecutor, BlueServiceOperationFactory blueServiceOperationFactory, FbErrorReporter errorReporter) {
    this.resources = resources;
    this.paymentTransactionUtil = paymentTransactionUtil;
    this.uiExecutor = uiExecutor;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.errorReporter = errorReporter;
  }

  /**
   * Returns the instance for the current context scope, creating it on first use
   */
  public static ReceiptPaymentMethodViewController getInstance(InjectorLike injectorLike) {
    if (scopeKey == null) {
      synchronized (ReceiptPaymentMethodViewController.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Scope 8 is entered for the lookup and always restored in finally, even when provisioning
    // fails.
    byte previousScope = scopeSet.enterScope((byte) 8);
    ReceiptPaymentMethodViewController receiptPaymentMethodViewController;
    try {
      Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = injectorLike.getInstance(ContextScope.class).getPropertyBag(context);
      // Holding the key's lock across the read and the create means only one instance is built per
      // context.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          receiptPaymentMethodViewController = (ReceiptPaymentMethodViewController) propertyBag.getProperty(scopeKey);
        } else {
          receiptPaymentMethodViewController = instance;
        }
        if (receiptPaymentMethodViewController == null) {
          receiptPaymentMethodViewController = createInstance(injectorLike);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, receiptPaymentMethodViewController);
          } else {
            instance = receiptPaymentMethodViewController;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return receiptPaymentMethodViewController;
  }

  /**
   * Static entry points for the callback class, which forwards success and failure here.
   */
  static void onPaymentCardFetched(ReceiptPaymentMethodViewController controller, PaymentCard paymentCard) {
    controller.handlePaymentCard(paymentCard);
  }

  static void onPaymentCardFetchFailed(ReceiptPaymentMethodViewController controller, Throwable throwable) {
    controller.handleFetchFailure(throwable);
  }

  /**
   * Both views must be bound before bindTransaction, because the show, hide and card paths call
   * methods on them directly.
   */
  public void bindViews(FbTextView paymentMethodText, FbTextView hintText) {
    this.paymentMethodText = paymentMethodText;
    this.hintText = hintText;
  }

  public void bindTransaction(PaymentTransaction transaction) {
    this.transaction = transaction;
    // The sender or recipient role chooses the path; handlePaymentCard checks it again when the
    // card arrives.
    if (!this.paymentTransactionUtil.isFromLoggedInUser(this.transaction)) {
      showForRecipient();
    } else {
      showForSender();
    }
  }

  private void showForRecipient() {
    // A recipient sees a card only once the transfer is COMPLETED. The hint becomes INVISIBLE,
    // so it keeps its layout space until a card arrives. In other states the views keep whatever
    // visibility they had.
    if (this.transaction.getTransferStatus() == PaymentTransaction$TransferStatus.COMPLETED) {
      this.hintText.setVisibility(View.INVISIBLE);
      fetchPaymentCard();
    }
  }

  /**
   * For a sender, the review, verification and risk-cancelled statuses skip the fetch and leave
   * the views untouched; every other status fetches the card.
   */
  private void showForSender() {
    switch (this.transaction.getTransferStatus()) {
      case PENDING_SENDER_MANUAL_REVIEW:
      case PENDING_SENDER_VERIFICATION:
      case CANCELED_SENDER_RISK:
        return;
      default:
        fetchPaymentCard();
        return;
    }
  }

  private void fetchPaymentCard() {
    // The callback runs on the UI executor, so view changes in the success and failure handlers
    // happen on the UI thread.
    Futures.addCallback(getPaymentCardFuture(), new ReceiptPaymentMethodViewController$1(this), this.uiExecutor);
  }

  private void handleFetchFailure(Throwable throwable) {
    // Only a fixed message is reported, not the throwable. Both views become GONE.
    this.errorReporter.softReport(TAG.getName(), "Payment Method Used - failed to fetch");
    BLog.debug(TAG, "Payment Method Used - failed to fetch");
    // The failure path hides both views, the same as a null card.
    hideViews();
  }

  private void hideViews() {
    this.paymentMethodText.setVisibility(View.GONE);
    this.hintText.setVisibility(View.GONE);
  }

  /**
   * A null card, for example from a null operation result, hides both views. Otherwise the role
   * check picks the recipient or the sender wording.
   */
  private void handlePaymentCard(@Nullable PaymentCard paymentCard) {
    if (paymentCard == null) {
      hideViews();
    } else if (!this.paymentTransactionUtil.isFromLoggedInUser(this.transaction)) {
      showRecipientCard(paymentCard);
    } else {
      showSenderCard(paymentCard);
    }
  }

  private void showRecipientCard(PaymentCard paymentCard) {
    // The string is filled with the card type name and then the last four digits.
    this.paymentMethodText.setText(this.resources.getString(R.string.receipt_recipient_card_used, new Object[]{paymentCard.getCardTypeName(), paymentCard.getLastFourDigits()}));
    this.paymentMethodText.setVisibility(View.VISIBLE);
    // Only the recipient path shows the hint, undoing the INVISIBLE set before the fetch; the
    // sender path leaves the hint as it was.
    this.hintText.setVisibility(View.VISIBLE);
  }

  private void showSenderCard(PaymentCard paymentCard) {
    this.paymentMethodText.setText(this.resources.getString(R.string.receipt_sender_card_used, new Object[]{paymentCard.getCardTypeName(), paymentCard.getLastFourDigits()}));
    this.paymentMethodText.setVisibility(View.VISIBLE);
  }

  private ListenableFuture<PaymentCard> getPaymentCardFuture() {
    // A request that is still cached is reused, so repeated calls start no duplicate service
    // operation.
    if (this.paymentCardFuture != null) {
      return this.paymentCardFuture;
    }
    Bundle bundle = new Bundle();
    // The service operation reads the transaction id from the bundle under this key.
    bundle.putParcelable("fetchTransactionPaymentCardParams", new FetchTransactionPaymentCardParams(this.transaction.getId()));
    // Errors are propagated by error code. The result is turned into a PaymentCard on the direct
    // executor, so the cast runs on whatever thread completes the operation, and only the callback
    // moves to the UI thread.
    this.paymentCardFuture = Futures.transform(this.blueServiceOperationFactory.newInstance(PaymentOperationTypes.FETCH_TRANSACTION_PAYMENT_CARD, bundle, ErrorPropagation.BY_ERROR_CODE, new CallerContext(getClass())).start(), new ReceiptPaymentMethodViewController$2(this), MoreExecutors.directExecutor());
    return this.paymentCardFuture;
  }

  /**
   * Package-visible so the callback can call it. cancel(true) on the already-finished future
   * changes nothing, and the reset lets the next fetch start a new request.
   */
  final void clearPaymentCardFuture() {
    if (this.paymentCardFuture != null) {
      this.paymentCardFuture.cancel(true);
      this.paymentCardFuture = null;
    }
  }
}
