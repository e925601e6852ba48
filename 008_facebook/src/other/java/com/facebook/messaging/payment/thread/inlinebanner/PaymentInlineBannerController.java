/*
 * Fills an inline payment banner's title, body and action button from a transfer status and
 * recipient name, and routes button taps to a listener. setViews must be called before bind, which
 * stores the inputs and picks one of three layouts. These are a verification banner for either
 * pending-verification status, a recipient introduction that names the recipient, or a
 * push-failure notice. Each layout installs its own click handler on the action button, replacing
 * the previous one, and that handler reads the listener field only when tapped.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class PaymentInlineBannerController {

  private PaymentTransaction$TransferStatus transferStatus;
  private String recipientName;
  /**
   * Package-visible and read only when the button is tapped, so it may be set or changed after
   * bind; while it is null, taps do nothing.
   */
  PaymentInlineBannerController$Listener listener;

  private final Context context;
  private BetterTextView titleView;
  private BetterTextView bodyView;
  private BetterTextView actionButton;

  @Inject
  public PaymentInlineBannerController(Context context) {
    this.context = context;
  }

  public final void setListener(PaymentInlineBannerController$Listener listener) {
    this.listener = listener;
  }

  public final void setViews(
      BetterTextView titleView,
      BetterTextView bodyView,
      BetterTextView actionButton) {
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.actionButton = actionButton;
  }

  public final void bind(
      PaymentTransaction$TransferStatus transferStatus,
      String recipientName) {
    this.transferStatus = transferStatus;
    this.recipientName = recipientName;

    updateBanner();
  }

  private void updateBanner() {
    // Statuses not listed here fall through without touching the views, so they keep whatever an
    // earlier bind wrote.
    switch (transferStatus) {
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_SENDER_VERIFICATION:
        showVerificationBanner();
        break;
      case PENDING_RECIPIENT_NUX:
        showRecipientNux();
        break;
      case PENDING_PUSH_FAIL:
        showPushFailBanner();
        break;
    }
  }

  private void showVerificationBanner() {
    // Throws IllegalArgumentException for any other status; the switch above reaches this method
    // only with these two.
    Preconditions.checkArgument(
        transferStatus == (PaymentTransaction$TransferStatus.PENDING_RECIPIENT_VERIFICATION) ||
        transferStatus == (PaymentTransaction$TransferStatus.PENDING_SENDER_VERIFICATION));

    titleView.setText(R.string.risk_flow_inline_banner_title);
    // Only the body differs between the two verification cases: recipient wording for the
    // recipient status, sender wording otherwise.
    bodyView.setText(
        transferStatus == PaymentTransaction$TransferStatus.PENDING_RECIPIENT_VERIFICATION ?
            R.string.receiver_risk_flow_inline_banner_body : R.string.sender_risk_flow_inline_banner_body);
    actionButton.setText(R.string.risk_flow_action_button_text);
    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onVerifyClicked();
        }
      }
    });
  }

  private void showRecipientNux() {
    // recipientName fills the format argument of the title string.
    titleView.setText(context.getString(R.string.recipient_nux_title, recipientName));
    bodyView.setText(R.string.recipient_nux_summary);
    actionButton.setText(R.string.recipient_nux_get_started_button_text);
    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onNuxClicked();
        }
      }
    });
  }

  private void showPushFailBanner() {
    titleView.setText(R.string.thread_push_fail_banner_title);
    bodyView.setText(R.string.thread_push_fail_banner_message);
    actionButton.setText(R.string.thread_push_fail_banner_button_text);
    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onPushFailClicked();
        }
      }
    });
  }

  /**
   * The Context comes from the injector, and every call builds a new controller, so each banner
   * holds its own status, name and views.
   */
  private static PaymentInlineBannerController createInstance(InjectorLike injector) {
    return new PaymentInlineBannerController((Context) injector.getInstance(Context.class));
  }

  public static PaymentInlineBannerController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
