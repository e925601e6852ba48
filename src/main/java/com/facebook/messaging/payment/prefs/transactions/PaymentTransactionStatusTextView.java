package com.facebook.messaging.payment.prefs.transactions;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.facebook.resources.ui.FbTextView;

/**
 * The status line of a transaction row. It keeps the state it shows; a canceled transfer is
 * drawn in red, the other states in the colour the layout gives.
 */
public class PaymentTransactionStatusTextView extends FbTextView {
  private PaymentTransactionStatusTextView$PaymentTransactionStatusState state;
  private final int defaultTextColor;

  public PaymentTransactionStatusTextView(Context context) {
    this(context, null);
  }

  public PaymentTransactionStatusTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    defaultTextColor = getCurrentTextColor();
  }

  public void setPaymentTransactionStatusState(
      PaymentTransactionStatusTextView$PaymentTransactionStatusState state) {
    this.state = state;
    setTextColor(
        state == PaymentTransactionStatusTextView$PaymentTransactionStatusState.CANCELED
            ? Color.RED
            : defaultTextColor);
  }

  public PaymentTransactionStatusTextView$PaymentTransactionStatusState getPaymentTransactionStatusState() {
    return state;
  }
}
