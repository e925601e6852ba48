/*
 * Pairs a TextInputValidator with the EditText whose text it checks, so the two are held together
 * as one value; both fields are final and set once.
 */
package com.facebook.messaging.payment.method.input.validation;

import android.widget.EditText;

/**
 * A validator and the field whose text it checks.
 */
class PaymentMethodInputValidationController$TextInputValidatorWithEditText {
  final TextInputValidator textInputValidator;
  final EditText editText;

  PaymentMethodInputValidationController$TextInputValidatorWithEditText(
      TextInputValidator textInputValidator, EditText editText) {
    this.textInputValidator = textInputValidator;
    this.editText = editText;
  }
}
