/*
 * Fills one transaction row from a PaymentTransaction with the other party's name, a status line,
 * a profile tile and a signed amount. Each constructor pulls dependencies from the FbInjector of
 * the view's context, so bindTransaction works right after construction. bindTransaction gets one
 * direction flag from PaymentTransactionUtil and passes it to every setter. When the flag is true,
 * the row shows the receiver, uses the bindSenderStatus table and the sent-time format, and
 * prefixes a minus; when false, it shows the sender, uses the recipient table and the received
 * format, and adds no sign. Child views are looked up by id on every bind, so the layout must
 * contain them.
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

/**
 * This view is meant to draw an entire tile for a transaction.
 */
public class PaymentTransactionItemView extends LinearLayout {

  private static final Class<?> logTag = PaymentTransactionItemView.class;
  private PaymentCurrencyUtil currencyUtil;
  private MessagingDateUtil dateUtil;
  private PaymentTransactionUtil transactionUtil;

  /**
   * Queried on every setProfilePicture call rather than once at injection.
   */
  private Provider<Boolean> isPartialAccountProvider;


  public PaymentTransactionItemView(Context context) {
    super(context);
    initialize();
  }

  public PaymentTransactionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }


  /**
   * Runs from both constructors so that all fields are set before any bind.
   */
  private void initialize() {
    injectMembers(this);
  }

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
    // The flag holds whatever isFromLoggedInUser returns, despite the local variable's name, and
    // every setter receives it unchanged.
    boolean toLoggedInUser = transactionUtil.isFromLoggedInUser(transaction);

    setUserName(transaction, toLoggedInUser);
    setStatus(transaction, toLoggedInUser);
    setProfilePicture(transaction, toLoggedInUser);
    setAmount(transaction, toLoggedInUser);
  }

  private void setUserName(PaymentTransaction transaction, boolean recipient) {
    String userName;
    // True shows the receiver's name and false the sender's, matching the choice in
    // setProfilePicture.
    if (recipient) {
      userName = transaction.getReceiver().getName();
    } else {
      userName = transaction.getSender().getName();
    }

    SimpleVariableTextLayoutView userNameView =
        (SimpleVariableTextLayoutView) findViewById(R.id.payment_user_name);
    userNameView.setData(userName);
  }

  private void setStatus(PaymentTransaction transaction, boolean toLoggedInUser) {
    if (toLoggedInUser) {
      bindSenderStatus(transaction);
    } else {
      bindRecipientStatus(transaction);
    }
  }

  /**
   * In this table every PENDING_RECIPIENT, push-fail and processing state reads as COMPLETED, so
   * only the three PENDING_SENDER states show as pending. A status not listed is only logged, and
   * the status view keeps whatever text and style it already had.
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
      case COMPLETED: {
        bindStatusView(transaction, true,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.COMPLETED);
        break;
      }
      case CANCELED_SAME_CARD:
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_SENDER_RISK:
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_EXPIRED:
      case CANCELED_DECLINED: {
        bindStatusView(transaction, true,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.CANCELED);
        break;
      }
      case PENDING_SENDER_MANUAL_REVIEW:
      case PENDING_SENDER_VERIFICATION:
      case PENDING_SENDER_VERIFICATION_PROCESSING: {
        bindStatusView(transaction, true,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.PENDING);
        break;
      }
      default: {
        BLog.log(logTag, "Invalid transfer_status %s for transaction tile.", transferStatus);
      }
    }
  }

  /**
   * Unlike bindSenderStatus, this table shows the NUX, manual-review and verification recipient
   * states as PENDING, while push-fail and processing states still read as COMPLETED.
   */
  private void bindRecipientStatus(PaymentTransaction transaction) {
    PaymentTransaction$TransferStatus transferStatus = transaction.getTransferStatus();
    // This table has no case for the PENDING_SENDER states, so those reach the default and are
    // only logged.
    switch (transferStatus) {
      case PENDING_PUSH_FAIL:
      case INTERMEDIATE_PROCESSING:
      case PENDING_RECIPIENT_PROCESSING:
      case COMPLETED: {
        bindStatusView(transaction, false,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.COMPLETED);
        break;
      }
      case PENDING_RECIPIENT_NUX:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_VERIFICATION_PROCESSING: {
        bindStatusView(transaction, false,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.PENDING);
        break;
      }
      case CANCELED_SAME_CARD:
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_SENDER_RISK:
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_EXPIRED:
      case CANCELED_DECLINED: {
        bindStatusView(transaction, false,
            PaymentTransactionStatusTextView$PaymentTransactionStatusState.CANCELED);
        break;
      }
      default: {
        BLog.log(logTag, "Invalid transfer_status %s for transaction tile.", transferStatus);
      }
    }
  }

  /**
   * toLoggedInUser matters only for COMPLETED, where it picks the sent or received format. PENDING
   * and CANCELED show fixed bold strings.
   */
  private void bindStatusView(PaymentTransaction transaction,
      boolean toLoggedInUser,
      PaymentTransactionStatusTextView$PaymentTransactionStatusState status) {
    PaymentTransactionStatusTextView statusView =
        (PaymentTransactionStatusTextView) findViewById(R.id.transaction_date);

    String statusText;
    switch (status) {
      case PENDING:
        statusView.setTypeface(Typeface.DEFAULT_BOLD);
        statusView.setPaymentTransactionStatusState(status);
        statusText = getResources().getString(R.string.receipt_pending);
        statusView.setText(statusText);
        break;
      case CANCELED:
        statusView.setTypeface(Typeface.DEFAULT_BOLD);
        statusView.setPaymentTransactionStatusState(status);
        statusText = getResources().getString(R.string.receipt_canceled);
        statusView.setText(statusText);
        break;
      case COMPLETED:
        long timestamp = Long.valueOf(transaction.getCreationTime()) * 1000; // convert seconds to millis
        statusView.setTypeface(Typeface.DEFAULT);
        statusView.setPaymentTransactionStatusState(status);
        int messageResId = toLoggedInUser ?
            R.string.transaction_sent_time_format :
            R.string.transaction_received_time_format;
        // The formatted time fills the placeholder in the chosen string resource, and COMPLETED
        // uses the regular typeface so it differs from the bold pending and canceled text.
        String formattedTime = dateUtil.formatTimestamp(timestamp);
        statusText = getResources().getString(messageResId, formattedTime);
        statusView.setText(statusText);
        break;
      default:
        BLog.log(logTag, "Invalid PaymentTransactionStatusState %s found.", status);
    }
  }

  private void setProfilePicture(PaymentTransaction transaction, boolean toLoggedInUser) {
    P2pUser user;
    if (toLoggedInUser) {
      user = transaction.getReceiver();
    } else {
      user = transaction.getSender();
    }
    boolean isPartialAccount = isPartialAccountProvider.get();


    // Badge rule: a Messenger user gets the Messenger badge. Otherwise, a partial account shows no
    // badge and every other account shows the Facebook badge.
    UserTileViewParams params = UserTileViewParams.forUserKey(
        new UserKey(User.Type.FACEBOOK, user.getId()),
        user.isMessengerUser() ? TileBadge.MESSENGER : (isPartialAccount ? TileBadge.NONE : TileBadge.FACEBOOK));

    UserTileView profilePictureView = (UserTileView) findViewById(R.id.payment_profile_picture);
    profilePictureView.setParams(params);
  }

  private void setAmount(PaymentTransaction transaction, boolean toLoggedInUser) {
    // The minus sign comes only from the direction flag and is added as text in front of the
    // formatted amount, so a value formatted as "$5" would read "- $5".
    String amount = currencyUtil.formatAmountWithCurrencyCode(
        CurrencyFormatType.CURRENCY_SYMBOL_AND_EMPTY_DECIMALS,
        transaction.getAmount().getCurrency(),
        transaction.getAmount().getValue());
    // Add a "-" for money going out
    String amountText = toLoggedInUser ? StringUtil.format("- %s", amount) : amount;
    FbTextView amountView = (FbTextView) findViewById(R.id.payment_amount);
    amountView.setText(amountText);
  }

  private static <T extends View> void injectMembers(T t) {
    Context context = t.getContext();
    injectView(t, context);
  }

  /**
   * Casts obj to this view type, so this works only when injectMembers passes a
   * PaymentTransactionItemView, as both constructors do through initialize.
   */
  private static void injectView(Object obj, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PaymentTransactionItemView) obj).injectDependencies(
        PaymentCurrencyUtil.getInstance(injector),
        MessagingDateUtil.getInstance(injector),
        Boolean_IsPartialAccountMethodAutoProvider.getProvider(injector),
      PaymentTransactionUtil.getInstance(injector));
  }
}
