/*
 * Decides whether typed text is a usable card number. The formatting is stripped, the card type
 * comes from the digits, the length must match that type, and the Luhn checksum must pass.
 * validateAndNotify and checkCardType report their result to the optional callback and do nothing
 * more when none is set. checkCardType accepts only VISA and MASTER_CARD, while isValidCardNumber
 * also accepts AMEX, DISCOVER and JCB.
 */
package com.facebook.messaging.payment.method.input.validation;

import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.method.input.PaymentMethodInputFormattingUtils;
import com.facebook.messaging.payment.method.input.PaymentMethodInputFormattingUtils$CardType;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Validates and manipulates user input for the credit card number.
 */
public class CardNumberInputValidator {
  private static final Class<?> TAG = CardNumberInputValidator.class;
  private final PaymentMethodInputFormattingUtils formattingUtils;
  private InputValidatorCallback callback;

  @Inject
  public CardNumberInputValidator(PaymentMethodInputFormattingUtils formattingUtils) {
    this.formattingUtils = formattingUtils;
  }

  private static CardNumberInputValidator createInstance(InjectorLike injector) {
    return new CardNumberInputValidator(PaymentMethodInputFormattingUtils.getInstance(injector));
  }

  @SuppressWarnings("unused")
  public static CardNumberInputValidator getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public void setCallback(InputValidatorCallback callback) {
    this.callback = callback;
  }

  private void notifyCallback(boolean isValid) {
    if (callback != null) {
      if (isValid) {
        callback.onValid();
      } else {
        callback.onInvalid();
      }
    }
  }

  /**
   * Checks whether the card number belongs to one of the supported cards and notifies callback with
   * results.
   */
  public void checkCardType(String cardNumber) {
    PaymentMethodInputFormattingUtils$CardType cardType = formattingUtils.getCardType(cardNumber);
    switch (cardType) {
      case VISA:
      case MASTER_CARD:
        notifyCallback(true);
        break;
      default:
        notifyCallback(false);
        break;
    }
  }

  /**
   * Validates the credit card number and runs the callback if needed.
   * @return true if input valid.
   */
  public boolean validateAndNotify(String ccNumber) {
    final boolean isValid = isValidCardNumber(ccNumber);

    // User callback.
    notifyCallback(isValid);
    return isValid;
  }

  /**
   * Checks whether the string of numbers is a valid card number.
   */
  public boolean isValidCardNumber(String ccNumber) {
    if (StringUtil.isEmpty(ccNumber)) {
      return false;
    }

    // Formatting is removed before typing and length checks, so a dashed "4111-1111-1111-1111"
    // counts as 16 digits.
    final String strippedNumber = formattingUtils.stripFormatting(ccNumber);
    final PaymentMethodInputFormattingUtils$CardType type =
        formattingUtils.getCardType(strippedNumber);

    if (type == PaymentMethodInputFormattingUtils$CardType.UNKNOWN) {
      return false;
    }

    final int length = strippedNumber.length();

    // AMEX needs 15 digits and the other listed types 16; a right-length number with a bad
    // checksum is still rejected.
    switch (type) {
      case VISA:
        return length == 16 && passesLuhnCheck(strippedNumber);
      case MASTER_CARD:
        return length == 16 && passesLuhnCheck(strippedNumber);
      case AMEX:
        return length == 15 && passesLuhnCheck(strippedNumber);
      case DISCOVER:
        return length == 16 && passesLuhnCheck(strippedNumber);
      case JCB:
        return length == 16 && passesLuhnCheck(strippedNumber);
      // Reached only for a type that is neither UNKNOWN nor listed above; it is logged and treated
      // as invalid.
      default:
        BLog.debug(TAG, "Unsupported CardType %s found", type);
        return false;
    }
  }

  @VisibleForTesting
  boolean passesLuhnCheck(@Nonnull String ccNumber) {
    int sum = 0;
    int value;
    final int length = ccNumber.length();
    for (int i = 0; i < length; ++i) {
      // iterate in reverse
      value = ccNumber.charAt(length - 1 - i) - '0';
      if (i % 2 == 0) {
        sum += value;
      } else {
        int x = value * 2;
        if (x > 9) {
          // Adds the two digits of a doubled value, which is at most 18; for example 7 doubled is
          // 14, and 14 - 10 + 1 gives 5.
          x = (x - 10) + 1; // adding the digits together
        }
        sum += x;
      }
    }
    return sum % 10 == 0;
  }
}
