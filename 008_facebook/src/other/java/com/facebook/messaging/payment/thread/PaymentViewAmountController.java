/*
 * Formats a payment message's amount into a text view and styles it blue with a blue dollar icon
 * (action) or gray with a gray icon (no action). PaymentView passes in the text view once, then on
 * each refresh calls updateAmount, which always resets to gray, and then optionally
 * setTransferStatus or applyActionStyle. Every public method except setAmountText writes to
 * amountText, so setAmountText must come first. getInstance builds a new controller on each call.
 */
package com.facebook.messaging.payment.thread;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

public class PaymentViewAmountController {
  private PaymentCurrencyUtil currencyUtil;
  private boolean isSender;

  private BetterTextView amountText;
  private final Resources resources;
  private PaymentTransaction$TransferStatus transferStatus;

  @Inject
  public PaymentViewAmountController(Resources resources, PaymentCurrencyUtil currencyUtil) {
    this.resources = resources;
    this.currencyUtil = currencyUtil;
  }

  public final void setAmountText(BetterTextView amountText) {
    this.amountText = amountText;
  }

  /**
   * Uses the message's transaction data when present; otherwise it reads paymentData.amountInfo,
   * whose currency string is first mapped to a currency id, so paymentData must then be non-null.
   */
  public final void updateAmount(Message message) {
    String formattedAmount;

    if (hasPaymentInfo(message)) {
      formattedAmount = currencyUtil.formatAmount(CurrencyFormatType.NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS,
                                      message.paymentTransactionData.getCurrency(), message.paymentTransactionData.getAmount());
    } else {
      int currencyId = currencyUtil.getCurrencyId(message.paymentData.amountInfo.currency);
      formattedAmount = currencyUtil.formatAmount(CurrencyFormatType.NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS,
                                      currencyId, message.paymentData.amountInfo.amount);
    }
    amountText.setText(formattedAmount);
    // The formatted amount has no currency symbol, so the spoken description adds a dollar sign.
    amountText.setContentDescription("$" + formattedAmount);
    // Resets the style so the colour from an earlier bind does not persist.
    applyNoActionStyle();
  }

  /**
   * isSender picks the mapping; for the same status it can differ, e.g. PENDING_PUSH_FAIL is blue
   * for the sender but gray for the recipient.
   */
  public final void setTransferStatus(PaymentTransaction$TransferStatus transferStatus, boolean isSender) {
      this.transferStatus = transferStatus;
      this.isSender = isSender;
      if (this.isSender) {
        updateForSender(this.transferStatus);
      } else {
        updateForRecipient(this.transferStatus);
      }
  }

  /**
   * Blue for COMPLETED and for every recipient-side pending or processing state; sender-side
   * pending and canceled states fall to gray.
   */
  private void updateForSender(PaymentTransaction$TransferStatus transferStatus) {
    switch (transferStatus) {
      case COMPLETED:
      case PENDING_RECIPIENT_VERIFICATION_PROCESSING:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_PUSH_FAIL:
      case PENDING_RECIPIENT_NUX:
      case PENDING_RECIPIENT_PROCESSING:
      case INTERMEDIATE_PROCESSING:
        applyActionStyle();
        break;
      default:
        applyNoActionStyle();
    }
  }

  /**
   * Only COMPLETED and two processing states are blue; every pending or canceled state is gray.
   */
  private void updateForRecipient(PaymentTransaction$TransferStatus transferStatus) {
    switch (transferStatus) {
      case COMPLETED:
      case PENDING_RECIPIENT_PROCESSING:
      case INTERMEDIATE_PROCESSING:
        applyActionStyle();
        break;
      default:
        applyNoActionStyle();
    }
  }

  public final void applyActionStyle() {
    amountText.setTextColor(resources.getColor(R.color.payment_action_blue));
    setDollarIcon(getBlueDollarDrawable());
  }

  private void applyNoActionStyle() {
    amountText.setTextColor(resources.getColor(R.color.payment_no_action_gray_text_color));
    setDollarIcon(getGrayDollarDrawable());
  }

  /**
   * Wraps the icon in a one-layer LayerDrawable to inset it by half the gap between text size and
   * icon height. Example: 42px text and a 24px icon give (42-24)/2 = 9; a 25px icon gives 8, since
   * integer division truncates. A taller icon gives a negative value. The value is passed as the
   * bottom inset argument.
   */
  private void setDollarIcon(Drawable icon) {
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { icon });
    int paddedHeight = (int) amountText.getTextSize();
    int actualHeight = icon.getIntrinsicHeight();
    int topInset = (paddedHeight - actualHeight) / 2;
    layerDrawable.setLayerInset(0, 0, 0, 0, topInset);

    amountText.setCompoundDrawablesWithIntrinsicBounds(layerDrawable, null, null, null);
  }

  private Drawable getGrayDollarDrawable() {
    return resources.getDrawable(R.drawable.payment_bubble_dollar_dkgray);
  }

  private Drawable getBlueDollarDrawable() {
    return resources.getDrawable(R.drawable.payment_bubble_dollar_blue);
  }

  private static boolean hasPaymentInfo(Message message) {
    return message.paymentTransactionData != null;
  }

  /**
   * Each call builds a new instance with the injector's Resources and currency util.
   */
  private static PaymentViewAmountController createInstance(InjectorLike injector) {
        return new PaymentViewAmountController(
      (Resources) ResourcesMethodAutoProvider.getInstance(injector),
      (PaymentCurrencyUtil) PaymentCurrencyUtil.getInstance(injector)
    );

  }

  public static PaymentViewAmountController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
