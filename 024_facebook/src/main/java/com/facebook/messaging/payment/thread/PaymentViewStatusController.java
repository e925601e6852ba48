/*
 * Writes a payment bubble's status line from a transfer status, taking its strings from resources.
 * PaymentView hands over its status TextView once and then calls updateStatus, which picks one of
 * two mappings by whether the payment is shown for the current user. Both mappings show canceled
 * statuses as canceled and completed or processing ones as completed. Any status not listed falls
 * to the pending text.
 */
package com.facebook.messaging.payment.thread;

import android.content.res.Resources;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.inject.Inject;

public class PaymentViewStatusController {
  private TextView statusTextView;
  private PaymentTransaction$TransferStatus status;
  private boolean showForMe;

  private static PaymentViewStatusController create(InjectorLike injector) {
    return new PaymentViewStatusController(
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static PaymentViewStatusController fromInjector(InjectorLike injector) {
    return create(injector);
  }

  private final Resources resources;

  @Inject
  public PaymentViewStatusController(Resources resources) {
    this.resources = resources;
  }

  public final void setStatusTextView(TextView textView) {
    statusTextView = textView;
  }

  /**
   * setStatusTextView must come first, and a null status throws NullPointerException at the
   * switch.
   */
  public final void updateStatus(PaymentTransaction$TransferStatus status, boolean showForMe) {
    this.status = status;
    this.showForMe = showForMe;
    if (this.showForMe) {
      setStatusForSelf(this.status);
    } else {
      setStatusForOther(this.status);
    }
  }

  private void setStatusForSelf(PaymentTransaction$TransferStatus status) {
    switch (status) {
      case CANCELED_SENDER_RISK:
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_DECLINED:
      case CANCELED_EXPIRED:
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_SAME_CARD:
        statusTextView.setText(resources.getString(R.string.receipt_canceled));
        break;
      case COMPLETED:
      case PENDING_RECIPIENT_PROCESSING:
      case INTERMEDIATE_PROCESSING:
        statusTextView.setText(resources.getString(R.string.payment_bubble_status_payment_completed));
        break;
      // Only the self mapping shows these recipient-side pending statuses as sent.
      case PENDING_RECIPIENT_VERIFICATION_PROCESSING:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_PUSH_FAIL:
      case PENDING_RECIPIENT_NUX:
        statusTextView.setText(resources.getString(R.string.payment_bubble_status_payment_sent));
        break;
      default:
        statusTextView.setText(resources.getString(R.string.receipt_pending));
    }
  }

  private void setStatusForOther(PaymentTransaction$TransferStatus status) {
    switch (status) {
      case CANCELED_SENDER_RISK:
      case CANCELED_RECIPIENT_RISK:
      case CANCELED_DECLINED:
      case CANCELED_EXPIRED:
      case CANCELED_SYSTEM_FAIL:
      case CANCELED_SAME_CARD:
        statusTextView.setText(resources.getString(R.string.receipt_canceled));
        break;
      case COMPLETED:
      case PENDING_RECIPIENT_PROCESSING:
      case INTERMEDIATE_PROCESSING:
        statusTextView.setText(resources.getString(R.string.payment_bubble_status_payment_completed));
        break;
      // The recipient-pending statuses that the self mapping shows as sent, such as
      // PENDING_RECIPIENT_VERIFICATION, land here and show as pending.
      default:
        statusTextView.setText(resources.getString(R.string.receipt_pending));
    }
  }
}
