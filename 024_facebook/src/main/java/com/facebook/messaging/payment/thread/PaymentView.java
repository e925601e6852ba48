/*
 * Shows one payment as a clickable bubble with an amount, a status line and a creation time,
 * inside an inflated layout. The constructor takes a date formatter and two controllers from the
 * injector and hands them the amount and status TextViews, so the controllers own those views'
 * colors, icons and status wording. Callers set the transaction first, which writes the amount and
 * blanks the status and time lines. Then bindTransferStatus fills in the time and has both
 * controllers restyle for the status. Clicks go to an optional Listener.
 */
package com.facebook.messaging.payment.thread;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.util.date.MessagingDateUtil;
import com.facebook.widget.CustomRelativeLayout;

import javax.inject.Inject;

public class PaymentView extends CustomRelativeLayout {

  public static interface Listener {
    void onPaymentClicked();
  }

  /**
   * Package-visible and may stay null; the click handler checks it before each call.
   */
  Listener listener;

  private String transactionId;
  private PaymentTransaction paymentTransaction;
  private String formattedTime;

  private MessagingDateUtil dateUtil;
  private PaymentViewStatusController statusController;
  private PaymentViewAmountController amountController;

  private TextView amountText;
  private TextView statusBodyText;
  private TextView paymentTimeBodyText;
  private boolean showForMeUser;

  private LinearLayout messageSubtext;

  public PaymentView(Context context) {
    this(context, null);
  }

  public PaymentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PaymentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Injection must come before the controller calls at the end of the constructor, since the
    // controller fields stay null until it runs.
    injectMe(getContext(), this);
    // Inflates the layout so the getView lookups below can find the child views.
    setContentView(R.layout.orca_payment_view);

    amountText = (TextView) getView(R.id.amount_text);
    statusBodyText = (TextView) getView(R.id.status_body_text);
    paymentTimeBodyText = (TextView) getView(R.id.payment_time_body_text);
    messageSubtext = (LinearLayout) getView(R.id.message_subtext);

    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onPaymentClicked();
        }
      }
    });

    // From here the controllers write to these TextViews, though this class still writes the
    // status text in setAmountAndClearStatus and setPaymentStatusText.
    amountController.setAmountTextView(amountText);
    statusController.setStatusTextView(statusBodyText);
  }

  private static void injectMe(Context context, PaymentView view) {
    FbInjector injector = FbInjector.get(context);
    view.injectMe(
        MessagingDateUtil.getInstance(injector),
        PaymentViewStatusController.fromInjector(injector),
        PaymentViewAmountController.fromInjector(injector));
  }

  @Inject
  private void injectMe(
      MessagingDateUtil messagingDateUtil,
      PaymentViewStatusController paymentViewStatusController,
      PaymentViewAmountController paymentViewAmountController) {
    this.dateUtil = messagingDateUtil;
    this.statusController = paymentViewStatusController;
    this.amountController = paymentViewAmountController;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public String getTransactionId() {
    return transactionId;
  }

  /**
   * The transaction must be non-null because its amount is read at once; a new one blanks the
   * status and time until bindTransferStatus runs again.
   */
  public void setPaymentTransaction(PaymentTransaction transaction) {
    paymentTransaction = transaction;
    setAmountAndClearStatus(paymentTransaction.getFormattedAmount());
  }

  /**
   * Read only by bindTransferStatus, so set it before that call; it picks the self or the other
   * rules in both controllers.
   */
  public void setShowForMeUser(boolean for_me) {
    showForMeUser = for_me;
  }

  /**
   * Does nothing until setPaymentTransaction has been called. Example: a creation time of 60
   * becomes 60000 ms before formatting.
   */
  public final void bindTransferStatus(PaymentTransaction$TransferStatus status) {
    if (paymentTransaction != null) {
      // The transaction time is stored in seconds
      long epochTimeMs = Long.valueOf(paymentTransaction.getCreationTime()) * 1000;
      formattedTime = dateUtil.formatDate(epochTimeMs);
      setPaymentTimeText(formattedTime);
      amountController.updateStatus(status, showForMeUser);
      statusController.updateStatus(status, showForMeUser);
    }
  }

  public final void setAmountAndClearStatus(String amount) {
    statusBodyText.setText("");
    paymentTimeBodyText.setText("");
    amountController.setAmountText(amount);
  }

  public void setMessageStatusLayoutVisibility(int visibility) {
    messageSubtext.setVisibility(visibility);
  }

  public void setPaymentStatusText(String paymentStatus) {
    statusBodyText.setText(paymentStatus);
  }

  public void setPaymentTimeText(String paymentTime) {
    paymentTimeBodyText.setText(paymentTime);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }
}
