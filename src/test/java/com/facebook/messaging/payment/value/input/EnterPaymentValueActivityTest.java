package com.facebook.messaging.payment.value.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.user.model.UserKey;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/**
 * The send money screen, opened in the app as it runs (signed in as user 42), offers the viewer's
 * card from the server; 12.50 sent with it goes back to the caller as the payment to send.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterPaymentValueActivityTest {
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void theCardFromTheServerPaysTheAmountEntered() throws Exception {
    standIn.send("PUT", "/me/p2p_payment_cards/11", "{\"id\":11,\"credential_id\":111,"
        + "\"card_type_name\":\"Visa\",\"last_four_digits\":\"4242\",\"is_verified\":true}");
    standIn.send("PUT", "/me/p2p_payment_pin", "{}");
    Application application = RuntimeEnvironment.getApplication();
    EnterPaymentValueActivity send = Robolectric.buildActivity(EnterPaymentValueActivity.class,
        EnterPaymentValueActivity.createIntent(application, UserKey.fromFbId("8"), "Bo", null))
        .setup().get();
    TextView card = (TextView) send.findViewById(R.id.payment_card_button);
    for (int i = 0; i < 200 && card.getText().length() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("Visa ending in 4242", card.getText().toString());

    send.paymentValueEditText.setText("12.50");
    send.onOptionsItemSelected(new RoboMenuItem(R.id.action_send));

    assertTrue(send.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
    Intent result = shadowOf(send).getResultIntent();
    SentPayment payment = result.getParcelableExtra("sent_payment_from_enter_payment_value");
    assertEquals(12.5, payment.amount, 0);
    assertEquals(11, payment.paymentMethodId);
    assertEquals("8", result.getStringExtra("recipient_id_from_enter_payment_value"));
  }
}
