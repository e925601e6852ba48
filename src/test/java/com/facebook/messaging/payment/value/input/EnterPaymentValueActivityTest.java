/*
 * Runs the app end to end under Robolectric against a StandInServerProcess whose URL is set as a
 * system property before any test starts the app. The first test seeds server paths with JSON,
 * opens a thread, and clicks the payment action. It builds the send screen from the intent
 * recorded for result and hands that screen's result back to the thread. It then reads the
 * server's request log. Asynchronous work is awaited by bounded loops that sleep 20 ms and idle
 * the main looper. The second test builds the send screen directly on an xhdpi screen.
 */
package com.facebook.messaging.payment.value.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.threadview.RowItemDeliveryState;
import com.facebook.orca.threadview.RowMessageItem;
import com.facebook.orca.threadview.ThreadViewActivity;
import com.facebook.user.model.UserKey;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Money sent in a one-to-one thread, in the app as it runs (signed in as user 42): the composer's
 * payment action opens the send money screen, which offers the viewer's card from the server;
 * 12.50 sent with it goes to the server as a transaction, which the stand-in's billing refuses,
 * and the thread shows the payment as failed, with its amount, and the refusal on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterPaymentValueActivityTest {
  /**
   * Stays null if the constructor in startStandIn threw, which is why stopStandIn checks it.
   */
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Clearing the property keeps later test classes in the same JVM from using this process's URL
    // after it stops.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aPaymentSentFromTheThreadIsRefusedByTheServerAndTheThreadSaysWhy() throws Exception {
    // The thread list has one-to-one thread t8 between users 42 and 8, with one message from 8.
    // ThreadKey.forOneToOne(8, 42) below opens it.
    standIn.send("PUT", "/graphql/ThreadListQuery", "{\"viewer\":{\"message_threads\":{"
        + "\"nodes\":[{\"id\":\"t8\",\"is_group_thread\":false,\"updated_time_precise\":\"1000\","
        + "\"unread_count\":0,\"participants\":{\"nodes\":["
        + "{\"actor\":{\"id\":\"42\",\"name\":\"Jamie Doe\"}},{\"actor\":{\"id\":\"8\",\"name\":\"Bo\"}}]},"
        + "\"messages\":{\"page_info\":{\"has_previous_page\":false},\"nodes\":["
        + "{\"id\":\"m1\",\"timestamp_precise\":\"900\",\"message\":{\"text\":\"Lunch?\"},"
        + "\"message_sender\":{\"actor\":{\"id\":\"8\",\"name\":\"Bo\"}}}]}}],"
        + "\"count\":1,\"sync_sequence_id\":\"5\"}}}");
    // Card 11 is the card the send screen is expected to offer.
    standIn.send("PUT", "/me/p2p_payment_cards/11", "{\"id\":11,\"credential_id\":111,"
        + "\"card_type_name\":\"Visa\",\"last_four_digits\":\"4242\",\"is_verified\":true}");
    standIn.send("PUT", "/me/p2p_payment_pin", "{}");
    Application application = RuntimeEnvironment.getApplication();
    // Clears the threads cache so the thread is loaded from the server, not from anything cached
    // earlier.
    ThreadsCache.getInstance(FbInjector.get(application)).clear();
    ThreadViewActivity threadView = Robolectric.buildActivity(ThreadViewActivity.class,
        ThreadViewActivity.createIntent(application, ThreadKey.forOneToOne(8, 42))).setup().get();
    // Children are found by position: child 0 is the message list and child 2 holds the composer
    // actions, so a layout reorder breaks these casts.
    ViewGroup root = (ViewGroup) ((ViewGroup) threadView.findViewById(android.R.id.content))
        .getChildAt(0);
    ListView messages = (ListView) root.getChildAt(0);
    // Waits for the seeded message before laying out.
    waitFor(messages, 1);
    // An exact 480 by 800 measure and layout gives the views a size before they are clicked.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);

    ViewGroup composerActions = (ViewGroup) root.getChildAt(2);
    String payment = application.getString(R.string.payment_button_description);
    for (int i = 0; i < composerActions.getChildCount(); i++) {
      View action = composerActions.getChildAt(i);
      // Matching on content description rather than position finds the payment action. Every child
      // that matches is clicked.
      if (payment.contentEquals(action.getContentDescription())) {
        action.performClick();
      }
    }
    // Robolectric records started activities instead of launching them, so the send screen is
    // built from the recorded intent.
    ShadowActivity.IntentForResult opened = shadowOf(threadView).getNextStartedActivityForResult();
    assertNotNull(opened);
    EnterPaymentValueActivity send =
        Robolectric.buildActivity(EnterPaymentValueActivity.class, opened.intent).setup().get();
    TextView card = (TextView) send.findViewById(R.id.payment_card_button);
    // Up to 200 polls of 20 ms, about 4 seconds, for the card request to fill the button.
    for (int i = 0; i < 200 && card.getText().length() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("Visa ending in 4242", card.getText().toString());
    send.paymentValueEditText.setText("12.50");
    send.findViewById(R.id.action_send).performClick();
    // Sending finishes the screen with RESULT_OK at once. The server's refusal shows up later, in
    // the thread.
    assertTrue(send.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
    // Passes the send screen's result intent to the thread, as Android would when the screen
    // returns.
    shadowOf(threadView).receiveResult(
        opened.intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());

    RowMessageItem sent = null;
    // Up to 300 polls, about 6 seconds, until the last row's delivery state is FAILED.
    for (int i = 0; i < 300 && sent == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      RowMessageItem last =
          (RowMessageItem) messages.getAdapter().getItem(messages.getAdapter().getCount() - 1);
      sent = last.deliveryState == RowItemDeliveryState.FAILED ? last : null;
    }
    assertNotNull(sent);
    JsonNode transaction = null;
    // The request log is a JSON array. If several POSTs to me/p2p_transactions appear, the last
    // one wins.
    for (JsonNode request :
        new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      if ("me/p2p_transactions".equals(request.get("path").asText())
          && "POST".equals(request.get("method").asText())) {
        transaction = request.get("params");
      }
    }
    assertEquals("8", transaction.get("receiver_id").asText());
    // The typed "12.50" reaches the server as "12.5".
    assertEquals("12.5", transaction.get("amount").asText());
    assertEquals("11", transaction.get("credential_id").asText());

    View row =
        messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages);
    // The failed row still shows the amount, formatted as "$12.50".
    assertEquals("$12.50", ((TextView) row.findViewById(R.id.amount_text)).getText().toString());
    row.performClick();
    // Tapping the failed row opens a dialog that carries the server's refusal text.
    AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(refusal).getMessage().toString().contains("billing is unpaid"));
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void anAmountTypedOnADenseScreenIsDrawnAtItsSize() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    EnterPaymentValueActivity send = Robolectric.buildActivity(EnterPaymentValueActivity.class,
        EnterPaymentValueActivity.createIntent(application, UserKey.fromFbId("8"), "Bo", null))
        .setup().get();
    send.paymentValueEditText.setText("12.50");
    // Advances the main looper by one second, running everything posted within that window before
    // the size is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    // 12.50 is sized as four digits, in pixels.
    assertEquals(
        PaymentTextUtils.getInstance(FbInjector.get(application)).getValueTextSize(4),
        send.paymentValueEditText.getTextSize(), 0.5f);
  }

  /**
   * Returns after at most 200 polls whether or not the list reached rows, so it never fails by
   * itself.
   */
  private static void waitFor(ListView list, int rows) throws InterruptedException {
    for (int i = 0; i < 200 && list.getAdapter().getCount() < rows; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
  }
}
