/*
 * Fills a payment bubble's title and time text from a transfer status, a sender-or-receiver flag
 * and a timestamp in seconds. Callers first hand over the two text views with setViews, then call
 * bind. bind stores the inputs and applies either the sender rule or the receiver rule. Each rule
 * either writes a title plus a formatted date or blanks both views, so every path needs the views
 * to be set already.
 */
package com.facebook.messaging.payment.thread;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.util.date.MessagingDateUtil;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

public class PaymentViewTimeController {

  private BetterTextView titleText;
  private BetterTextView timeText;
  private PaymentTransaction$TransferStatus transferStatus;
  private String timestamp;
  private boolean isSender;

  private final MessagingDateUtil dateUtil;

  @Inject
  public PaymentViewTimeController(MessagingDateUtil dateUtil) {
    this.dateUtil = dateUtil;
  }

  public final void setViews(BetterTextView titleText, BetterTextView timeText) {
    this.titleText = titleText;
    this.timeText = timeText;
  }

  /**
   * Each call overwrites all three inputs and repaints at once; a null status makes the switch
   * throw NullPointerException.
   */
  public final void bind(PaymentTransaction$TransferStatus transferStatus, boolean isSender, String timestamp) {
    this.transferStatus = transferStatus;
    this.isSender = isSender;
    this.timestamp = timestamp;

    updateText();
  }

  private void updateText() {
    if (isSender) {
      bindSenderText();
    } else {
      bindReceiverText();
    }
  }

  private void bindSenderText() {
    // These risk-cancel and pending-sender statuses show nothing; every other status shows the
    // sender title and time.
    switch (transferStatus) {
      case CANCELED_SENDER_RISK:
      case PENDING_SENDER_INITED:
      case PENDING_SENDER_MANUAL_REVIEW:
      case PENDING_SENDER_VERIFICATION:
      case PENDING_SENDER_VERIFICATION_PROCESSING:
        clearText();
        break;
      default:
        titleText.setText(R.string.payment_bubble_payment_time_sender_title_text);
        showTimestamp();
    }
  }

  private void bindReceiverText() {
    switch (transferStatus) {
      // Only a completed transfer shows anything to the receiver; every other status blanks both
      // views.
      case COMPLETED:
        titleText.setText(R.string.payment_bubble_payment_time_receiver_title_text);
        showTimestamp();
        break;
      default:
        clearText();
    }
  }

  private void clearText() {
    titleText.setText("");
    timeText.setText("");
  }

  private void showTimestamp() {
    // The timestamp is given in seconds.
    long timestampVal = 1000 * Long.parseLong(timestamp);

    String formattedTimestamp = dateUtil.formatDate(timestampVal);
    timeText.setText(formattedTimestamp);
  }

  public static PaymentViewTimeController getInstance(InjectorLike injector) {
    return new PaymentViewTimeController(MessagingDateUtil.getInstance(injector));
  }
}
