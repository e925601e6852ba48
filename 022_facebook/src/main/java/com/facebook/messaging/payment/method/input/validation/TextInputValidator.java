package com.facebook.messaging.payment.method.input.validation;

/**
 * Allows for validating text inputs.
 */
public interface TextInputValidator {
  /**
   * Returns true when text is acceptable. validateAll passes the field's current text, which may
   * be empty.
   */
  boolean validate(String text);
}
