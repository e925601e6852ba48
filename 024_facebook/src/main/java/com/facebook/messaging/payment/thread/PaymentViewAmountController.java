/*
 * Styles the amount TextView that PaymentView hands over. When the transfer status calls for
 * action it uses blue text and a blue dollar icon, and otherwise dark-gray text and a dark-gray
 * icon. setAmountTextView must be called before the other public methods, since every style change
 * writes to that view. setAmountText resets to the gray style, and updateStatus then picks a style
 * from the status and from whether the payment is shown for the current user.
 */
package com.facebook.messaging.payment.thread;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.inject.Inject;

public class PaymentViewAmountController {
  private TextView amountTextView;
  private PaymentTransaction$TransferStatus status;
  private boolean showForMe;

  private static PaymentViewAmountController newInstance(InjectorLike injector) {
    return new PaymentViewAmountController(ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static PaymentViewAmountController fromInjector(InjectorLike injector) {
    return newInstance(injector);
  }

  private final Resources resources;

  @Inject
  public PaymentViewAmountController(Resources resources) {
    this.resources = resources;
  }

  public final void setAmountTextView(TextView amountTextView) {
    this.amountTextView = amountTextView;
  }

  public final void setAmountText(String amount) {
    amountTextView.setText(amount);
    setNoActionStyle();
  }

  /**
   * The status must be non-null, since a switch on a null enum throws NullPointerException. The
   * stored status and flag are only read within this call.
   */
  public final void updateStatus(PaymentTransaction$TransferStatus status, boolean showForMe) {
    this.status = status;
    this.showForMe = showForMe;
    if (this.showForMe) {
      styleForSelf(this.status);
    } else {
      styleForOther(this.status);
    }
  }

  /**
   * For the current user, eight statuses, including the recipient-pending ones, get the blue
   * style; any other status, such as a canceled one, gets gray.
   */
  private void styleForSelf(PaymentTransaction$TransferStatus status) {
    switch (status) {
      case COMPLETED:
      case PENDING_RECIPIENT_VERIFICATION_PROCESSING:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_PUSH_FAIL:
      case PENDING_RECIPIENT_NUX:
      case PENDING_RECIPIENT_PROCESSING:
      case INTERMEDIATE_PROCESSING:
        setActionStyle();
        break;
      default:
        setNoActionStyle();
    }
  }

  /**
   * Here only three statuses are blue, so PENDING_RECIPIENT_VERIFICATION, for example, is blue for
   * self but gray for others.
   */
  private void styleForOther(PaymentTransaction$TransferStatus status) {
    switch (status) {
      case COMPLETED:
      case PENDING_RECIPIENT_PROCESSING:
      case INTERMEDIATE_PROCESSING:
          setActionStyle();
          break;
      default:
        setNoActionStyle();
    }
  }

  private void setActionStyle() {
    amountTextView.setTextColor(resources.getColor(R.color.payment_action_blue));
    setIconDrawable(getBlueIcon());
  }

  private void setNoActionStyle() {
    amountTextView
        .setTextColor(resources.getColor(R.color.payment_no_action_gray_text_color));
    setIconDrawable(getGrayIcon());
  }

  private void setIconDrawable(Drawable icon) {
    // Wraps the icon in a layer whose bottom inset depends on the text size
    LayerDrawable ld = new LayerDrawable(new Drawable[] {icon});
    // Example: a 40px text size and a 24px icon give (40 - 24) / 2 = 8px; an icon taller than the
    // text gives a negative inset.
    int verticalInset = ((int) amountTextView.getTextSize() - icon.getIntrinsicHeight()) / 2;
    ld.setLayerInset(0, 0, 0, 0, verticalInset);
    // Sets the icon on the left and clears the other three compound drawables, so each call
    // replaces the previous icon.
    amountTextView.setCompoundDrawablesWithIntrinsicBounds(ld, null, null, null);
  }

  private Drawable getGrayIcon() {
    return resources.getDrawable(R.drawable.payment_bubble_dollar_dkgray);
  }

  private Drawable getBlueIcon() {
    return resources.getDrawable(R.drawable.payment_bubble_dollar_blue);
  }
}
