package com.facebook.messaging.payment.method.input.validation;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.method.input.PaymentMethodInputFormattingUtils;
import com.facebook.messaging.payment.method.input.PaymentMethodInputFormattingUtils$CardType;

import javax.inject.Inject;

/**
 * Validates user input for the credit card security code.
 */
public class SecurityCodeInputValidator {
  private final PaymentMethodInputFormattingUtils formattingUtils;
  private InputValidatorCallback callback;

  @Inject
  public SecurityCodeInputValidator(PaymentMethodInputFormattingUtils formattingUtils) {
    this.formattingUtils = formattingUtils;
  }

  private static SecurityCodeInputValidator createInstance(InjectorLike injector) {
    return new SecurityCodeInputValidator(PaymentMethodInputFormattingUtils.getInstance(injector));
  }

  public static SecurityCodeInputValidator getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public void setCallback(InputValidatorCallback callback) {
    this.callback = callback;
  }

  /**
   * Checks if input security code is valid for the security code field.
   * A card number is given to determine the card type.
   * @return true if input is valid.
   */
  public boolean isValidSecurityCode(String securityCode, String creditCardNumber) {
    if (StringUtil.isEmpty(securityCode)) {
      return false;
    }

    // Only 3 or 4 digits pass; the card type then decides which length is accepted.
    if (!securityCode.matches("\\d{3,4}")) { // 123
      return false;
    }

    final PaymentMethodInputFormattingUtils$CardType cardType =
        formattingUtils.getCardType(creditCardNumber);
    final int length = securityCode.length();
    // AMEX needs 4 digits, an unknown type allows 3 or 4, and any other known type needs 3. "1234"
    // with a VISA number fails.
    switch (cardType) {
      // Unknown card type: either length is accepted.
      case UNKNOWN:
        return length == 4 || length == 3;
      case AMEX:
        return length == 4;
      default:
        return length == 3;
    }
  }

  /**
   * Checks if input security code is valid for the security code field and notifies
   * the callback with the result.
   * A card number is given to determine the card type.
   * @return true if input is valid.
   */
  public boolean validateAndNotify(String securityCode, String creditCardNumber) {
    final boolean isValid = isValidSecurityCode(securityCode, creditCardNumber);

    // User callback.
    if (callback != null) {
      if (isValid) {
        callback.onValid();
      } else {
        callback.onInvalid();
      }
    }

    return isValid;
  }

  /**
   * For the given card number, return the expected length of the
   * security code.
   */
  public int getExpectedLength(String creditCardNumber) {
    // For an unknown type this returns 3, while isValidSecurityCode also accepts 4 digits.
    return formattingUtils.getCardType(creditCardNumber)
        == PaymentMethodInputFormattingUtils$CardType.AMEX ? 4 : 3;
  }
}
