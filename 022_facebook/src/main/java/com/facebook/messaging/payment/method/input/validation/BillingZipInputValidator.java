package com.facebook.messaging.payment.method.input.validation;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Validates user input for the credit card billing zip.
 */
public class BillingZipInputValidator {

  private InputValidatorCallback callback;

  private static BillingZipInputValidator createInstance(InjectorLike injector) {
    return new BillingZipInputValidator();
  }

  @Inject
  public BillingZipInputValidator() {}

  public void setCallback(InputValidatorCallback callback) {
    this.callback = callback;
  }

  @SuppressWarnings("unused")
  public static BillingZipInputValidator getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Validates the zip code and calls the callback to show invalid/error states if needed.
   * @return true if valid.
   */
  public boolean validateAndNotify(String zip) {
    // Without a callback, only the return value reports the result.
    boolean isValid = isValidZip(zip);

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
   * @return true if zip is a valid zip.
   */
  public boolean isValidZip(String zip) {
    // Empty input is rejected before the pattern match.
    if (StringUtil.isEmpty(zip)) {
      return false;
    }

    // Requires exactly five digits. "12345" passes; "1234" and "12345-6789" fail.
    return zip.matches("\\d{5}");
  }
}
