/*
 * Drives the security code field of a card form, showing an error style and message when the code
 * does not fit the card type. bindViews must run first: it finds the card number, security code,
 * billing zip and error views, saves the field's padding, and hooks the shared validator's
 * callback to setErrorState. Checks run when the field loses focus, on every text edit and on an
 * explicit validate call. Each passes both the code and the current card number, since the
 * expected code length depends on the card type. A valid code moves focus on to the billing zip
 * field.
 */
package com.facebook.messaging.payment.method.input.controller;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.method.input.validation.InputValidatorCallback;
import com.facebook.messaging.payment.method.input.validation.SecurityCodeInputValidator;
import com.facebook.resources.ui.FbEditText;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

/**
 * Handles validation and UI for the security code field of the
 * card form.
 */
public class SecurityCodeInputController {
  /**
   * Its callback is replaced in bindViews, so only this controller's error handling hears its
   * results afterwards.
   */
  final SecurityCodeInputValidator validator;
  private final int errorColor;
  private final int normalColor;

  FbEditText cardNumberInput;
  FbEditText securityCodeInput;
  private FbTextView errorTextView;

  private int paddingLeft;
  private int paddingTop;
  private int paddingRight;
  private int paddingBottom;

  /**
   * Holds the value from the last setErrorState call; stays false until one happens, including
   * when validation has never run.
   */
  private boolean hasError = false;

  private static SecurityCodeInputController createInstance(InjectorLike injector) {
    return new SecurityCodeInputController(
        SecurityCodeInputValidator.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static SecurityCodeInputController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public SecurityCodeInputController(
      SecurityCodeInputValidator securityCodeInputValidator,
      Resources resources) {
    validator =
        securityCodeInputValidator;
    // Both colors are read once here, so a later change to the resources has no effect on this
    // instance.
    errorColor = resources.getColor(R.color.fbui_red);
    normalColor = resources.getColor(R.color.black);
  }

  public void bindViews(View view) {
    // Held locally and declared final so the text watcher below can capture it and move focus
    // there.
    final FbEditText billingZipInput = (FbEditText) view.findViewById(R.id.billing_zip);
    cardNumberInput = (FbEditText) view.findViewById(R.id.card_number);
    securityCodeInput = (FbEditText) view.findViewById(R.id.security_code);
    // Must run after securityCodeInput is found and before any background change, so
    // restorePadding puts back the layout's own padding.
    savePadding();

    errorTextView = (FbTextView) view.findViewById(R.id.error_in_security_code);

    validator.setCallback(
        new InputValidatorCallback() {
          @Override
          public void onValid() {
            setErrorState(false);
          }

          @Override
          public void onInvalid() {
            setErrorState(true);
          }
        });

    securityCodeInput.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            // Validate the input when the field loses focus.
            if (!hasFocus) {
              validator.validateAndNotify(
                  securityCodeInput.getText().toString(), cardNumberInput.getText().toString());
            }
          }
        });

    securityCodeInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {
            final String creditCardNumber = cardNumberInput.getText().toString();
            // When this field held focus, moving it to the zip field also fires the focus listener
            // above, which validates again and clears the error through onValid.
            if (validator.isValidSecurityCode(
                securityCodeInput.getText().toString(), creditCardNumber)) {
              // Move focus to the billing zip.
              billingZipInput.requestFocus();
            } else {
              // Avoids flagging a code the user is still typing: for a non-AMEX card the expected
              // length is 3, so "1" or "12" shows the normal state, while "1234" (4 ≥ 3 yet
              // invalid) shows the error.
              if (s.length() < validator.getExpectedLength(creditCardNumber)) {
                setErrorState(false);
              } else {
                setErrorState(true);
              }
            }
          }
        });
  }

  /**
   * Validates the security code input and provides view feedback
   * for invalid input.
   * @return true if input is valid.
   */
  public boolean validate() {
    // Goes through the callback, so the field's error state is updated as well as returned; needs
    // bindViews to have set both inputs.
    return validator.validateAndNotify(
        securityCodeInput.getText().toString(), cardNumberInput.getText().toString());
  }

  /**
   * Either adds or removes the error state to the security code view depending on the input.
   */
  public void setErrorState(boolean hasError) {
    this.hasError = hasError;
    if (this.hasError) {
      showErrorState();
    } else {
      showNormalState();
    }
  }

  public boolean hasError() {
    return hasError;
  }

  private void showNormalState() {
    securityCodeInput.setTextColor(normalColor);
    // Changing the background can replace the view's padding with the drawable's own, hence the
    // restore just after.
    securityCodeInput.setBackgroundResource(R.drawable.edit_text_facebookholo_light);
    restorePadding();
    errorTextView.setVisibility(View.GONE);
  }

  private void showErrorState() {
    securityCodeInput.setTextColor(errorColor);
    securityCodeInput.setBackgroundResource(R.drawable.textfield_activated_error_holo_light);
    restorePadding();
    errorTextView.setVisibility(View.VISIBLE);
  }

  private void savePadding() {
    paddingLeft = securityCodeInput.getPaddingLeft();
    paddingTop = securityCodeInput.getPaddingTop();
    paddingRight = securityCodeInput.getPaddingRight();
    paddingBottom = securityCodeInput.getPaddingBottom();
  }

  private void restorePadding() {
    securityCodeInput.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
  }
}
