/*
 * Registers one validator that refuses empty text for a new EditText and checks that validateAll
 * returns false and turns the field's text fbui_red.
 */
package com.facebook.messaging.payment.method.input.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.EditText;

import com.facebook.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodInputValidationControllerTest {
  @Test
  public void emptyFieldFailsAndIsColored() {
    Application application = RuntimeEnvironment.getApplication();
    PaymentMethodInputValidationController controller =
        new PaymentMethodInputValidationController(application.getResources());
    EditText zip = new EditText(application);
    // The EditText starts empty, so validate gets an empty string and returns false.
    controller.addValidator(new TextInputValidator() {
      @Override
      public boolean validate(String text) {
        return !text.isEmpty();
      }
    }, zip);

    assertFalse(controller.validateAll());
    // The expected value is read from the same color resource, so the check holds whatever that
    // resource's value is.
    assertEquals(application.getResources().getColor(R.color.fbui_red), zip.getCurrentTextColor());
  }
}
