/*
 * Validates a set of registered text fields together and recolors each one to match its own
 * result. addValidator pairs a TextInputValidator with its EditText. validateAll runs every pair
 * in the order they were added. A failing field gets the red text and hint color and a passing one
 * gets black.
 */
package com.facebook.messaging.payment.method.input.validation;

import android.content.res.Resources;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * Orchestrates the validation of all the payments method input views together.
 */
public class PaymentMethodInputValidationController {
  private final int errorColor;
  private final int normalColor;
  /**
   * Keeps the order of addValidator calls; adding the same field twice just validates it twice.
   */
  private final List<PaymentMethodInputValidationController$TextInputValidatorWithEditText> validators;

  @Inject
  public PaymentMethodInputValidationController(Resources resources) {
    errorColor = resources.getColor(R.color.fbui_red);
    normalColor = resources.getColor(R.color.black);

    validators = Lists.newArrayList();
  }

  private static PaymentMethodInputValidationController createInstance(InjectorLike injector) {
    return new PaymentMethodInputValidationController(ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static PaymentMethodInputValidationController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Tracks the field, checked by the validator on each validateAll.
   */
  public void addValidator(TextInputValidator textInputValidator, EditText editText) {
    validators.add(
        new PaymentMethodInputValidationController$TextInputValidatorWithEditText(textInputValidator, editText));
  }

  /**
   * Validates all the tracked views and sets them to
   * valid/invalid states.
   * @return true if all views are valid.
   */
  public boolean validateAll() {
    // Starts true, so with no registered fields validateAll reports success.
    boolean result = true;

    for (PaymentMethodInputValidationController$TextInputValidatorWithEditText validator : validators) {
      final TextInputValidator textInputValidator = validator.textInputValidator;
      final EditText editText = validator.editText;
      final String input = editText.getText().toString();

      // The loop does not stop at the first failure, so every field is recolored and a field fixed
      // since the last run goes back to normal.
      final boolean isValid = textInputValidator.validate(input);
      if (isValid) {
        setNormalColors(editText);
      } else {
        result = false;
        setErrorColors(editText);
      }
    }

    return result;
  }

  private void setErrorColors(EditText editText) {
    editText.setTextColor(errorColor);
    // The hint is colored too, so an empty field that fails still shows red.
    editText.setHintTextColor(errorColor);
  }

  private void setNormalColors(EditText editText) {
    editText.setTextColor(normalColor);
    editText.setHintTextColor(normalColor);
  }
}
