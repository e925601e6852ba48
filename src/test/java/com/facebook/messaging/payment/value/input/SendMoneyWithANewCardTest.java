/*
 * Drives the send-money flow against a local server process. It seeds passing billing and a PIN,
 * builds the send screen and waits for its card request. Send then starts the add-card activity,
 * whose form the test fills and submits, and its result is handed back to the send screen. A
 * second Send is then expected to finish the screen with RESULT_OK.
 */
package com.facebook.messaging.payment.value.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.messaging.payment.method.input.AddPaymentMethodsActivity;
import com.facebook.user.model.UserKey;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Money sent by a viewer with no card yet, billing passing: Send opens the add-card screen, the
 * card added there is listed on the send money screen, and Send then sends the money.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyWithANewCardTest {
  /**
   * Shared by every test in the class: created once before any of them runs and stopped once after
   * all of them.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built so the app's HTTP config points at this server; the
    // property is JVM-wide, so it is cleared again after the class.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Null when the constructor in startStandIn threw, leaving nothing to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aCardAddedFromTheSendMoneyScreenIsListedThere() throws Exception {
    standIn.send("POST", "/_billing?pass=true", null);
    standIn.send("PUT", "/me/p2p_payment_pin", "{}");
    Application application = RuntimeEnvironment.getApplication();
    EnterPaymentValueActivity send = Robolectric.buildActivity(EnterPaymentValueActivity.class,
        EnterPaymentValueActivity.createIntent(application, UserKey.fromFbId("8"), "Bo", null))
        .setup().get();
    // Polls at most 300 times, 20 ms apart (about 6 s), until the server's request log mentions
    // the cards path; each round idles the main looper so posted callbacks run. On timeout the
    // loop just ends and the later checks fail.
    for (int i = 0; i < 300
        && !standIn.send("GET", "/_requests", null).contains("me/p2p_payment_cards"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    ShadowLooper.idleMainLooper();
    send.paymentValueEditText.setText("12.50");
    send.findViewById(R.id.action_send).performClick();
    // With no card yet, Send starts an activity for a result instead of sending; this captures
    // that pending start.
    ShadowActivity.IntentForResult opened = shadowOf(send).getNextStartedActivityForResult();
    assertEquals(AddPaymentMethodsActivity.class.getName(),
        opened.intent.getComponent().getClassName());

    Activity add = Robolectric.buildActivity(AddPaymentMethodsActivity.class, opened.intent)
        .setup().get();
    // Takes the content view's first child as the form: its first four children get the typed
    // values in order, and its last child is clicked to submit.
    ViewGroup form =
        (ViewGroup) ((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0);
    String[] typed = {"4111 1111 1111 1111", "12/30", "123", "94025"};
    for (int i = 0; i < typed.length; i++) {
      ((TextView) form.getChildAt(i)).setText(typed[i]);
    }
    form.getChildAt(form.getChildCount() - 1).performClick();
    for (int i = 0; i < 300 && !add.isFinishing(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(add.isFinishing());
    // Robolectric does not pass results between separately built activities, so the add screen's
    // result code and data are delivered to the send screen here by hand.
    shadowOf(send).receiveResult(opened.intent, shadowOf(add).getResultCode(),
        shadowOf(add).getResultIntent());

    View card = send.findViewById(R.id.payment_card_button);
    for (int i = 0; i < 300 && card.getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(View.VISIBLE, card.getVisibility());
    send.findViewById(R.id.action_send).performClick();
    // Null shows that this Send opened no second add-card screen.
    assertNull(shadowOf(send).getNextStartedActivityForResult());
    assertTrue(send.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
  }
}
