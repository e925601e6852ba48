/*
 * Opens the PIN creation and PIN confirmation activities with the same injector setup as
 * PaymentMethodScreensTest, reusing its AppModule. The submit helper fills PIN rows by position,
 * clears the message row, clicks the last row and polls for new message text. Each test submits
 * twice on one screen, first input the screen refuses itself, then input the payment queue
 * refuses, and checks the screen stays open.
 */
package com.facebook.messaging.payment.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.PaymentModule;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.google.common.collect.ImmutableList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The PIN screens open as the send flow starts them and send the PIN through the payment queue
 * PaymentModule registers: a PIN typed twice differently, or too short, is refused on the screen;
 * a PIN the payments processor refuses leaves the screen open with the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentPinScreensTest {
  /**
   * Set in setUp and used to build intents and to resolve the expected strings.
   */
  private Application application;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        PaymentMethodScreensTest.AppModule.class, PaymentModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
  }

  /**
   * The form is the content view's first child; the tests read its rows by index.
   */
  private static ViewGroup form(Activity screen) {
    return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  /** Types the PIN into the screen's PIN fields, presses its button and waits for the answer. */
  private static String submit(Activity screen, int firstField, String... pins) throws Exception {
    ViewGroup form = form(screen);
    for (int i = 0; i < pins.length; i++) {
      ((TextView) form.getChildAt(firstField + i)).setText(pins[i]);
    }
    TextView message = (TextView) form.getChildAt(form.getChildCount() - 2);
    // Clearing the message matters because each test submits twice on one screen; without it the
    // wait loop would see the previous message at once and return it.
    message.setText("");
    form.getChildAt(form.getChildCount() - 1).performClick();
    // Polls at most 500 times with 10 ms sleeps, about five seconds; an empty result makes the
    // caller's assertEquals fail.
    for (int i = 0; i < 500 && message.getText().length() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return message.getText().toString();
  }

  @Test
  public void creationRefusesPinsThatDifferAndShowsTheProcessorsRefusal() throws Exception {
    Activity create = Robolectric.buildActivity(PaymentPinCreationActivity.class,
        PaymentPinCreationActivity.createIntent(application)).setup().get();

    // The two PINs differ in their last two digits, so the screen refuses them with
    // payment_pin_mismatch.
    assertEquals(application.getString(R.string.payment_pin_mismatch),
        submit(create, 0, "1234", "1243"));
    // After a mismatch the second PIN row, index 1, is empty.
    assertEquals("", ((TextView) form(create).getChildAt(1)).getText().toString());
    // Matching PINs pass the screen and go through the payment queue; the processor's refusal
    // shows as generic_error_message.
    assertEquals(application.getString(R.string.generic_error_message),
        submit(create, 0, "1234", "1234"));
    assertFalse(create.isFinishing());
  }

  @Test
  public void confirmationShowsWhatIsPaidAndRefusesShortOrRefusedPins() throws Exception {
    Activity confirm = Robolectric.buildActivity(PaymentPinConfirmActivity.class,
        PaymentPinConfirmActivity.createIntent(application, "Send $5.00 to Ann?")).setup().get();
    // Row 0 shows the text given to createIntent unchanged, which is why the PIN row is at index
    // 1.
    assertEquals("Send $5.00 to Ann?",
        ((TextView) form(confirm).getChildAt(0)).getText().toString());

    // Three digits are refused on the screen as too short, and the message asks for the PIN again
    // with payment_pin_enter.
    assertEquals(application.getString(R.string.payment_pin_enter), submit(confirm, 1, "123"));
    assertEquals(application.getString(R.string.generic_error_message),
        submit(confirm, 1, "1234"));
    // After the refusal the PIN row is empty again.
    assertEquals("", ((TextView) form(confirm).getChildAt(1)).getText().toString());
    assertFalse(confirm.isFinishing());
  }
}
