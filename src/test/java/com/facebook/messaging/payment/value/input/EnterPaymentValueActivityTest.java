package com.facebook.messaging.payment.value.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import com.facebook.messaging.payment.method.input.AddPaymentMethodsActivity;
import com.facebook.messaging.payment.method.input.PaymentMethodScreensTest;
import com.facebook.orca.cache.ThreadsCacheModule;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The send money screen shows whom the money goes to and asks the payment queue PaymentModule
 * registers for the viewer's cards; with none on file it hides the card choice, and sending opens
 * the add card screen of the send flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnterPaymentValueActivityTest {
  @Test
  public void withNoCardOnFileSendingOpensTheAddCardScreen() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        PaymentMethodScreensTest.AppModule.class, ThreadsCacheModule.class, PaymentModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    EnterPaymentValueActivity send = Robolectric.buildActivity(EnterPaymentValueActivity.class,
        EnterPaymentValueActivity.createIntent(application, UserKey.fromFbId("7"), "Ann Lee", null))
        .setup().get();
    View cardButton = send.findViewById(R.id.payment_card_button);
    for (int i = 0; i < 500 && cardButton.getVisibility() != View.GONE; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals("Ann Lee",
        ((TextView) send.findViewById(R.id.receiver_name)).getText().toString());
    assertEquals(View.GONE, cardButton.getVisibility());
    send.onOptionsItemSelected(new RoboMenuItem(R.id.action_send));
    Intent addCard = shadowOf(send).getNextStartedActivity();
    assertEquals(AddPaymentMethodsActivity.class.getName(), addCard.getComponent().getClassName());
    assertEquals("p2p_send", addCard.getStringExtra("payment_flow_name"));
  }
}
