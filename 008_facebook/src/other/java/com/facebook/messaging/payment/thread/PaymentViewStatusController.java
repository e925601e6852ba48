/*
 * Sets a status label's text from a transfer status and whether it is seen from the sender's side.
 * setStatusText must be called before setTransferStatus, which stores both arguments and applies
 * the sender or recipient mapping to completed, sent, canceled, pending or empty text. On the
 * sender side, the statuses that the amount controller colours blue read as completed or sent.
 * Canceled states read canceled on both sides.
 */
package com.facebook.messaging.payment.thread;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

public class PaymentViewStatusController {
  private boolean isSender;

  private BetterTextView statusText;
  private final Resources resources;
  private PaymentTransaction$TransferStatus transferStatus;

  @Inject
  public PaymentViewStatusController(Resources resources) {
    this.resources = resources;
  }

  public final void setStatusText(BetterTextView statusText) {
    this.statusText = statusText;
  }

  /**
   * Only stores and renders; nothing here reads the stored fields again.
   */
  public final void setTransferStatus(PaymentTransaction$TransferStatus transferStatus, boolean isSender) {
      this.transferStatus = transferStatus;
      this.isSender = isSender;
      if (this.isSender) {
        updateSenderStatus(this.transferStatus);
      } else {
        updateRecipientStatus(this.transferStatus);
      }
  }

  /**
   * Example: PENDING_PUSH_FAIL reads sent, CANCELED_EXPIRED reads canceled and
   * PENDING_SENDER_INITED reads pending.
   */
  private void updateSenderStatus(PaymentTransaction$TransferStatus transferStatus) {
    switch (transferStatus) {
      case COMPLETED:
        statusText.setText(
            resources.getString(R.string.payment_bubble_status_payment_completed)
        );
        break;
      case PENDING_RECIPIENT_VERIFICATION_PROCESSING:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_PUSH_FAIL:
      case PENDING_RECIPIENT_NUX:
      case PENDING_RECIPIENT_PROCESSING:
      case INTERMEDIATE_PROCESSING:
        statusText.setText(
            resources.getString(R.string.payment_bubble_status_payment_sent)
        );
        break;
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_SENDER_RISK:
      case CANCELED_DECLINED:
      case CANCELED_EXPIRED:
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_SAME_CARD:
        statusText.setText(resources.getString(R.string.receipt_canceled));
        break;
      case PENDING_SENDER_MANUAL_REVIEW:
      case PENDING_SENDER_VERIFICATION:
      case PENDING_SENDER_INITED:
      case PENDING_SENDER_VERIFICATION_PROCESSING:
        statusText.setText(resources.getString(R.string.receipt_pending));
        break;
      // Any status not listed above clears the label.
      default:
        statusText.setText("");
    }
  }

  /**
   * Processing statuses read as completed for the recipient, matching the statuses that get the
   * action amount style. Any status not listed falls through to empty text.
   */
  private void updateRecipientStatus(PaymentTransaction$TransferStatus transferStatus) {
    switch (transferStatus) {
      case COMPLETED:
      case PENDING_RECIPIENT_PROCESSING:
      case INTERMEDIATE_PROCESSING:
        statusText.setText(
            resources.getString(R.string.payment_bubble_status_payment_completed)
        );
        break;
      case PENDING_RECIPIENT_VERIFICATION_PROCESSING:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_PUSH_FAIL:
      case PENDING_RECIPIENT_NUX:
      // Of the sender-side pending states, only manual review reads pending here; sender
      // verification, initiated and verification processing fall through to empty text.
      case PENDING_SENDER_MANUAL_REVIEW:
        statusText.setText(resources.getString(R.string.receipt_pending));
        break;
      case CANCELED_SENDER_RISK:
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_DECLINED:
      case CANCELED_EXPIRED:
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_SAME_CARD:
        statusText.setText(resources.getString(R.string.receipt_canceled));
        break;
      default:
        statusText.setText("");
        break;
    }
  }

  private static PaymentViewStatusController createInstance(InjectorLike injector) {
        return new PaymentViewStatusController(
      (Resources) ResourcesMethodAutoProvider.getInstance(injector)
    );

  }

  /**
   * Builds a new controller on each call; nothing is cached.
   */
  public static PaymentViewStatusController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
