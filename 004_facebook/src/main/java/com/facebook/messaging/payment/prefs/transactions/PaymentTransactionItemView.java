/*
 * Renders one payment transaction as a list row showing the other party's name, a status or
 * completion-time line, that party's profile tile and the amount. Both constructors get the date,
 * currency, transaction and partial-account helpers from the injector reached through the view's
 * context, so the fields are set before any bind call. bindTransaction decides once whether the
 * viewer sent the payment and passes that flag to four binders. Each binder finds its own child
 * view by id and overwrites it, so a recycled row can be rebound with a different transaction.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.auth.annotations.IsPartialAccount;
import com.facebook.auth.module.Boolean_IsPartialAccountMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.model.P2pUser;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;
import com.facebook.messaging.util.date.MessagingDateUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.facebook.user.tiles.UserTileView;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.text.SimpleVariableTextLayoutView;
import com.facebook.widget.tiles.TileBadge;

import javax.inject.Inject;
import javax.inject.Provider;

public class PaymentTransactionItemView extends LinearLayout {
  /**
   * Class object used as the log tag for the warnings written when a status cannot be mapped.
   */
  private static final Class<?> TAG = PaymentTransactionItemView.class;

  /**
   * These four helpers are set only by injectDependencies, which both constructors reach through
   * inject(); they stay null until then.
   */
  private MessagingDateUtil dateUtil;
  private PaymentCurrencyUtil currencyUtil;
  private PaymentTransactionUtil transactionUtil;
  private Provider<Boolean> isPartialAccountProvider;

  public PaymentTransactionItemView(Context context) {
    super(context);
    inject();
  }

  /**
   * The constructor used when the row is inflated from XML, as the list adapter does, so this path
   * must inject too.
   */
  public PaymentTransactionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  private void inject() {
    injectViewDependencies(this);
  }

  /**
   * Receives the helpers positionally from injectFromContext, so the parameter order must match
   * that call.
   */
  @Inject
  private void injectDependencies(
      PaymentCurrencyUtil currencyUtil,
      MessagingDateUtil dateUtil,
      @IsPartialAccount Provider<Boolean> isPartialAccountProvider,
      PaymentTransactionUtil transactionUtil) {
    this.currencyUtil = currencyUtil;
    this.dateUtil = dateUtil;
    this.isPartialAccountProvider = isPartialAccountProvider;
    this.transactionUtil = transactionUtil;
  }

  public final void bindTransaction(PaymentTransaction transaction) {
    // isSent is true when the viewer sent the transaction. The same flag picks the
    // name, status mapping, tile and amount sign, so all four stay consistent.
    boolean isSent = transactionUtil.isFromLoggedInUser(transaction);
    bindUserName(transaction, isSent);
    bindStatus(transaction, isSent);
    bindProfilePicture(transaction, isSent);
    bindAmount(transaction, isSent);
  }

  /**
   * The name goes to a SimpleVariableTextLayoutView through setData, not setText.
   */
  private void bindUserName(PaymentTransaction transaction, boolean isSent) {
    final String userName;
    if (isSent) {
      userName = transaction.getReceiver().getName();
    } else {
      userName = transaction.getSender().getName();
    }
    SimpleVariableTextLayoutView txtName =
        (SimpleVariableTextLayoutView) findViewById(R.id.payment_user_name);
    txtName.setData(userName);
  }

  /**
   * Splits on direction because one transfer status can read differently to each side:
   * PENDING_RECIPIENT_NUX shows as pending to the recipient but as completed to the sender.
   */
  private void bindStatus(PaymentTransaction transaction, boolean isSent) {
    if (isSent) {
      bindSenderStatus(transaction);
    } else {
      bindRecipientStatus(transaction);
    }
  }

  /**
   * Used when isSent is false. Push failure and processing states show as completed.
   * The PENDING_SENDER states are not listed, so they fall to the default case. That case only
   * logs and leaves the status text from the previous bind.
   */
  private void bindRecipientStatus(PaymentTransaction transaction) {
    PaymentTransaction$TransferStatus transferStatus = transaction.getTransferStatus();
    switch (transferStatus) {
      case PENDING_PUSH_FAIL:
      case INTERMEDIATE_PROCESSING:
      case PENDING_RECIPIENT_PROCESSING:
      case COMPLETED:
        bindStatusText(
            transaction,
            false,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.COMPLETED);
        break;
      case PENDING_RECIPIENT_NUX:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_VERIFICATION_PROCESSING:
        bindStatusText(
            transaction,
            false,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.PENDING);
        break;
      case CANCELED_SAME_CARD:
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_SENDER_RISK:
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_EXPIRED:
      case CANCELED_DECLINED:
        bindStatusText(
            transaction,
            false,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.CANCELED);
        break;
      default:
        BLog.warn(TAG, "Invalid transfer_status %s for transaction tile.", transferStatus);
    }
  }

  /**
   * Used when isSent is true. Every recipient-side pending state shows as completed here. Only
   * sender review and verification show as pending.
   */
  private void bindSenderStatus(PaymentTransaction transaction) {
    PaymentTransaction$TransferStatus transferStatus = transaction.getTransferStatus();
    switch (transferStatus) {
      case PENDING_PUSH_FAIL:
      case PENDING_RECIPIENT_NUX:
      case INTERMEDIATE_PROCESSING:
      case PENDING_RECIPIENT_PROCESSING:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_VERIFICATION_PROCESSING:
      case COMPLETED:
        bindStatusText(
            transaction,
            true,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.COMPLETED);
        break;
      case CANCELED_SAME_CARD:
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_SENDER_RISK:
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_EXPIRED:
      case CANCELED_DECLINED:
        bindStatusText(
            transaction,
            true,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.CANCELED);
        break;
      case PENDING_SENDER_MANUAL_REVIEW:
      case PENDING_SENDER_VERIFICATION:
      case PENDING_SENDER_VERIFICATION_PROCESSING:
        bindStatusText(
            transaction,
            true,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.PENDING);
        break;
      default:
        BLog.warn(TAG, "Invalid transfer_status %s for transaction tile.", transferStatus);
    }
  }

  /**
   * Writes into the view with id transaction_date. Pending and canceled rows get bold fixed text;
   * completed rows get regular weight and a time. Each of these branches sets the typeface and
   * state itself, so a recycled row that was bold does not stay bold.
   */
  private void bindStatusText(
      PaymentTransaction transaction,
      boolean isSender,
      PaymentTransactionStatusTextView$PaymentTransactionStatusState paymentTransactionStatusState) {
    PaymentTransactionStatusTextView transactionDate =
        (PaymentTransactionStatusTextView) findViewById(R.id.transaction_date);
    switch (paymentTransactionStatusState) {
      case PENDING:
        transactionDate.setTypeface(Typeface.DEFAULT_BOLD);
        transactionDate.setPaymentTransactionStatusState(paymentTransactionStatusState);
        transactionDate.setText(getResources().getString(R.string.receipt_pending));
        break;
      case CANCELED:
        transactionDate.setTypeface(Typeface.DEFAULT_BOLD);
        transactionDate.setPaymentTransactionStatusState(paymentTransactionStatusState);
        transactionDate.setText(getResources().getString(R.string.receipt_canceled));
        break;
      case COMPLETED:
        // seconds to milliseconds
        long timestamp = 1000 * Long.valueOf(transaction.getCompletedTime());
        int stringResId;
        transactionDate.setTypeface(Typeface.DEFAULT);
        transactionDate.setPaymentTransactionStatusState(paymentTransactionStatusState);
        // isSender is true only when called from bindSenderStatus, so sent rows use the sent
        // format and received rows the received one.
        stringResId = isSender ? R.string.transaction_sent_time_format : R.string.transaction_received_time_format;
        // The formatted time fills the placeholder of the chosen string; a completed time of
        // 1500000000 seconds reaches formatTimestamp as 1500000000000.
        transactionDate.setText(getResources().getString(
            stringResId,
            dateUtil.formatTimestamp(timestamp)));
        break;
      // Any other state is only logged; the view keeps whatever text and style it had.
      default:
        BLog.warn(TAG, "Invalid PaymentTransactionStatusState %s found.", paymentTransactionStatusState);
        break;
    }
  }

  /**
   * Shows the same party that bindUserName names. A Messenger user always gets the Messenger
   * badge, even on a partial account; otherwise a partial account gets no badge and a full account
   * gets the Facebook badge.
   */
  private void bindProfilePicture(PaymentTransaction transaction, boolean isSent) {
    P2pUser user = (isSent)? transaction.getReceiver() : transaction.getSender();
    // Read through the provider on each bind rather than cached in a field.
    boolean isAccountPartial = isPartialAccountProvider.get();
    UserTileView profilePic = (UserTileView) findViewById(R.id.payment_profile_picture);
    final TileBadge tileBadge;
    if (user.isMessengerUser()) {
      tileBadge = TileBadge.MESSENGER;
    } else if (isAccountPartial) {
      tileBadge = TileBadge.NONE;
    } else {
      tileBadge = TileBadge.FACEBOOK;
    }
    // The tile is keyed by a FACEBOOK-type UserKey built from the party's id.
    profilePic.setParams(
        UserTileViewParams.forUserKey(new UserKey(User.Type.FACEBOOK, user.getId()), tileBadge));
  }

  private void bindAmount(PaymentTransaction transaction, boolean isSent) {
    // Received amounts are shown exactly as formatted, with no sign added.
    String formattedAmount = currencyUtil.formatAmountWithCurrencyCode(CurrencyFormatType.CURRENCY_SYMBOL_AND_EMPTY_DECIMALS,
        transaction.getAmount().getValue(),
        transaction.getAmount().getCurrency());
    FbTextView amount = (FbTextView) findViewById(R.id.payment_amount);
    if (isSent) {
      // Only when isSent is true, a formatted amount A is shown as "- A".
      formattedAmount = StringUtil.format("- %s", formattedAmount);
    }
    amount.setText(formattedAmount);
  }

  /**
   * Static bridge from the injector to the private injectDependencies. The cast holds because the
   * only caller, reached from inject(), passes this view.
   */
  private static void injectFromContext(Object inject, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PaymentTransactionItemView) inject).injectDependencies(
        PaymentCurrencyUtil.getInstance(injector),
        MessagingDateUtil.getInstance(injector),
        Boolean_IsPartialAccountMethodAutoProvider.getProvider(injector),
        PaymentTransactionUtil.getInstance(injector));
  }

  /**
   * Uses the view's own context to locate the injector.
   */
  private static <T extends View> void injectViewDependencies(T view) {
    injectFromContext(view, view.getContext());
  }
}
