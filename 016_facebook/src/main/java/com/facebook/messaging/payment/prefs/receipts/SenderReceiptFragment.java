/*
 * Shows a payment receipt from the sender's side, built from a PaymentTransaction passed in
 * through the fragment arguments. newInstance stores the transaction, and onCreate injects a clock
 * and date formatter and then reads the transaction back. The overridden ReceiptFragment hooks
 * each switch on the transaction's transfer status. They decide whether the sent time shows,
 * whether a refunded time appears, which status text is bound and whether the payment card is
 * fetched. The hooks read the transaction field, so they must run after onCreate has set it.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.util.date.MessagingDateUtil;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

/**
 * ReceiptFragment subclass that shows a payment receipt to its sender.
 */
public class SenderReceiptFragment extends ReceiptFragment {
  /**
   * Returned by getLogClass and used as the tag for the unknown-status warning in setUpLayout.
   */
  private static final Class<?> logTag = SenderReceiptFragment.class;
  /**
   * Read back from the arguments in onCreate, and dereferenced by every status-based hook below.
   */
  private PaymentTransaction transaction;
  private Clock clock;
  private MessagingDateUtil dateUtil2;

  /**
   * The transaction is stored under "sender_receipt", the same key onCreate reads, so the two
   * strings must stay equal.
   */
  public static SenderReceiptFragment newInstance(PaymentTransaction transaction) {
    SenderReceiptFragment fragment = new SenderReceiptFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("sender_receipt", transaction);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills clock and dateUtil2 through injectDependencies before any hook can use dateUtil2.
    injectFragment(SenderReceiptFragment.class, this);
    this.transaction = (PaymentTransaction) getArguments().get("sender_receipt");
  }

  /**
   * Called by injectMembersFromContext with the clock and date formatter resolved from the
   * context's injector.
   */
  @Inject
  public final void injectDependencies(Clock clock, MessagingDateUtil dateUtil2) {
    this.clock = clock;
    this.dateUtil2 = dateUtil2;
  }

  @Override
  protected PaymentTransaction getTransaction() {
    return this.transaction;
  }

  @Override
  protected Class<?> getLogClass() {
    return logTag;
  }

  /**
   * The sender-hold and sender-risk statuses hide the sent time completely, and every other status
   * keeps the base class behaviour.
   */
  @Override
  protected void bindSentTime() {
    PaymentTransaction$TransferStatus transferStatus = this.transaction.getTransferStatus();
    switch (transferStatus) {
      case PENDING_SENDER_VERIFICATION:
      case PENDING_SENDER_MANUAL_REVIEW:
      case CANCELED_SENDER_RISK:
        findViewById(R.id.receipt_sent_time).setVisibility(View.GONE);
        break;
      default:
        super.bindSentTime();
        break;
    }
  }

  @Override
  protected void setUpHeader() {
    // Only system-fail, declined and expired cancellations show a supplementary refunded time, and
    // every other status leaves that view untouched.
    PaymentTransaction$TransferStatus transferStatus = this.transaction.getTransferStatus();
    switch (transferStatus) {
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_DECLINED:
      case CANCELED_EXPIRED:
        // The updated time is in seconds and formatDateTime takes milliseconds, e.g. 1700 s becomes
        // 1,700,000 ms. The long literal keeps the product from overflowing int.
        long cancelledTimeMs = Long.parseLong(this.transaction.getUpdatedTime()) * 1000L;
        // Long.parseLong throws NumberFormatException if the updated time is not a plain integer
        // string.
        String cancelledTime = this.dateUtil2.formatDateTime(cancelledTimeMs);
        FbTextView timeView = (FbTextView) findViewById(R.id.receipt_supplementary_time);
        timeView.setText(getString(R.string.receipt_refunded_time, cancelledTime));
        timeView.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  @Override
  protected void bindPaymentCard(PaymentCard paymentCard) {
    // Fills the card template with the card type name and last four digits, then makes the hidden
    // view visible.
    final FbTextView paymentCardTextView = (FbTextView) findViewById(R.id.receipt_payment_card_used);
    paymentCardTextView.setText(getString(R.string.receipt_sender_card_used,
            paymentCard.getCardTypeName(),
            paymentCard.getLastFourDigits()));
    paymentCardTextView.setVisibility(View.VISIBLE);
  }

  /**
   * Returns false for every transaction, whatever its status.
   */
  @Override
  protected boolean isPaymentStateChanged() {
    return false;
  }

  @Override
  protected void setUpLayout() {
    // Each status pairs a title with a reason: sender holds get pending text, each cancellation
    // gets canceled text with its own reason. Recipient-side pending states and COMPLETED bind
    // nothing, and any status not listed is logged and also binds nothing.
    final PaymentTransaction$TransferStatus transferStatus = this.transaction.getTransferStatus();
    switch (transferStatus) {
      case PENDING_SENDER_VERIFICATION:
      case PENDING_SENDER_MANUAL_REVIEW:
        bindStatus(
            R.string.receipt_pending,
            R.string.receipt_sender_pending_sender_risk_hold);
        break;
      case PENDING_PUSH_FAIL:
        /* falls through */
      case PENDING_RECIPIENT_NUX:
        /* falls through */
      case PENDING_RECIPIENT_MANUAL_REVIEW:
        /* falls through */
      case PENDING_RECIPIENT_VERIFICATION:
        /* falls through */
      case PENDING_RECIPIENT_PROCESSING:
        /* falls through */
      case COMPLETED:
        break;
      case CANCELED_SYSTEM_FAIL:
        bindStatus(
            R.string.receipt_canceled,
            R.string.receipt_sender_canceled_system_fail);
        break;
      case CANCELED_EXPIRED:
        /* falls through */
      case CANCELED_DECLINED:
        bindStatus(
            R.string.receipt_canceled,
            R.string.receipt_sender_canceled_declined_expired);
        break;
      case CANCELED_RECIPIENT_RISK:
        bindStatus(
            R.string.receipt_canceled,
            R.string.receipt_recipient_canceled_risk);
        break;
      case CANCELED_SENDER_RISK:
        bindStatus(
            R.string.receipt_canceled,
            R.string.receipt_sender_canceled_risk);
        break;
      default:
        BLog.warn(logTag, "We should not see this unknown transfer status %s", transferStatus);
        break;
    }
  }

  /**
   * Returns false for the same six statuses that setUpLayout leaves unbound, and true for every
   * other status, including ones setUpLayout only logs.
   */
  @Override
  protected boolean canShowStatus() {
    switch (this.transaction.getTransferStatus()) {
      case PENDING_PUSH_FAIL:
        /* falls through */
      case PENDING_RECIPIENT_NUX:
        /* falls through */
      case PENDING_RECIPIENT_MANUAL_REVIEW:
        /* falls through */
      case PENDING_RECIPIENT_VERIFICATION:
        /* falls through */
      case PENDING_RECIPIENT_PROCESSING:
        /* falls through */
      case COMPLETED:
        return false;
      default:
        return true;
    }
  }

  @Override
  protected void setUpListeners() {
    // The card is fetched for every status except the three sender-hold and sender-risk ones,
    // which are the same three for which bindSentTime hides the sent time.
    final PaymentTransaction$TransferStatus transferStatus = this.transaction.getTransferStatus();
    switch (transferStatus) {
      case PENDING_SENDER_VERIFICATION:
      case PENDING_SENDER_MANUAL_REVIEW:
      case CANCELED_SENDER_RISK:
        break;
      default:
        fetchPaymentCard();
        break;
    }
  }

  /**
   * Static dependency injection method for injecting the Fragment's dependencies.
   */
  private static <T extends InjectableComponentWithContext> void injectFragment(
          Class<T> clazz, T fragment) {
    // Uses the fragment's own context to find the injector, so the fragment must already have a
    // context when onCreate calls this.
    injectMembersFromContext(clazz, fragment, fragment.getContext());
  }

  /**
   * The general version of the injection method described above.  Does not assume the class
   * being injected implements InjectableComponentWithContext.
   */
  private static void injectMembersFromContext(
          Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The clazz argument plays no part here, and the instance must be a SenderReceiptFragment or
    // this cast throws ClassCastException.
    SenderReceiptFragment senderReceiptFragment = (SenderReceiptFragment) instance;
    senderReceiptFragment.injectDependencies(
            SystemClockMethodAutoProvider.getInstance(injector),
            MessagingDateUtil.getInstance(injector));
  }
}
