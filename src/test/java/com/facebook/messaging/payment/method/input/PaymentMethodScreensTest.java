/*
 * Starts the add and edit payment method activities under Robolectric, with an injector built from
 * AppModule and PaymentModule, and drives their forms by position. The save helper assumes one
 * layout: the content view's first child is the form, its rows begin with the input fields, the
 * second-to-last row is the message and the last row is the save button. It fills rows, clicks the
 * button and waits for the message text. PaymentPinScreensTest reuses AppModule for the same
 * injector setup.
 */
package com.facebook.messaging.payment.method.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.activitylistener.FbActivityListenerModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.dispose.DisposableModule;
import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.PaymentModule;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The add and edit card screens open as their callers start them and send what the user typed
 * through the payment queue PaymentModule registers; input that is no card is refused on the
 * screen, and a card the payments processor refuses leaves the screen open with the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodScreensTest {
  /** What other app modules bind: activity listeners, the signed-in user, sign-in. */
  public static class AppModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Installs the library modules the payment screens are built on, then binds the signed-in
      // user and the auth component.
      installModule(FbActivityListenerModule.class);
      installModule(DisposableModule.class);
      installModule(FragmentFactoryModule.class);
      installModule(BlueServiceOperationModule.class);
      installModule(LoggedInUserModule.class);
      // Both providers return null on every call, so code that injects the logged-in User or the
      // AuthComponent receives null in these tests.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  private Application application;

  @Before
  public void setUp() {
    // A fresh injector is created on the Robolectric application before each test, and so before
    // any activity is built.
    application = RuntimeEnvironment.getApplication();
    FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(AppModule.class, PaymentModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
  }

  /** Types into the screen's fields (its rows, top down), saves, and waits for the answer. */
  private static String save(Activity screen, int firstField, String... values) throws Exception {
    // The content view's first child is taken as the form; if the layout differs, the cast throws
    // ClassCastException.
    ViewGroup form =
        (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // Value i goes into row firstField + i: the add screen passes 0 and fills rows 0 to 3, the
    // edit screen passes 1 and fills rows 1 to 3, leaving row 0, which shows the card.
    for (int i = 0; i < values.length; i++) {
      ((TextView) form.getChildAt(firstField + i)).setText(values[i]);
    }
    // The message row sits just before the save button, which is the last child.
    TextView message = (TextView) form.getChildAt(form.getChildCount() - 2);
    form.getChildAt(form.getChildCount() - 1).performClick();
    // Polls at most 500 times with 10 ms sleeps, about five seconds, until the message row has
    // text; the sleep gives background work time and idle runs what it posted to the main looper.
    // If no text arrives, the empty string is returned and the caller's assertEquals fails.
    for (int i = 0; i < 500 && message.getText().length() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return message.getText().toString();
  }

  @Test
  public void addScreenRefusesWhatIsNoCardAndShowsTheProcessorsRefusal() throws Exception {
    Activity add = Robolectric.buildActivity(AddPaymentMethodsActivity.class,
        AddPaymentMethodsActivity.createIntent(application, "p2p_receive", null)).setup().get();

    // The card number differs from the one in the next call only in its last digit; the screen
    // refuses it itself and shows payment_method_invalid_input.
    assertEquals(application.getString(R.string.payment_method_invalid_input),
        save(add, 0, "4111 1111 1111 1112", "12/30", "123", "94025"));
    // This number passes the screen's check and goes through the payment queue; the processor's
    // refusal shows as generic_error_message.
    assertEquals(application.getString(R.string.generic_error_message),
        save(add, 0, "4111 1111 1111 1111", "12/30", "123", "94025"));
    // After a refusal the add screen stays open.
    assertFalse(add.isFinishing());
  }

  @Test
  public void editScreenShowsTheCardAndTheProcessorsRefusal() throws Exception {
    Activity edit = Robolectric.buildActivity(EditPaymentMethodsActivity.class,
        EditPaymentMethodsActivity.createIntent(application,
            new PaymentCard(7, 107, "Visa", "1234", 1, 2020, null, true, false))).setup().get();
    ViewGroup form =
        (ViewGroup) ((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0);
    // Row 0 shows settings_card_info filled with the card type and last four digits, which is why
    // save starts at row 1 for this screen.
    assertEquals(application.getString(R.string.settings_card_info, "Visa", "1234"),
        ((TextView) form.getChildAt(0)).getText().toString());

    assertEquals(application.getString(R.string.generic_error_message),
        save(edit, 1, "12/30", "123", "94025"));
    // The save button is enabled again after the refusal, so the user can try again.
    assertTrue(form.getChildAt(form.getChildCount() - 1).isEnabled());
  }
}
