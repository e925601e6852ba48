package com.facebook.messaging.payment.method.input.validation;

/**
 * Told by an input validator whether the field's current text is valid.
 */
public interface InputValidatorCallback {
  void onValid();

  void onInvalid();
}
