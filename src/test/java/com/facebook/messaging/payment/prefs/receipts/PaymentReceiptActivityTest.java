/*
 * Each test PUTs transfer and card JSON into one StandInServerProcess, opens the receipt activity
 * and polls the main looper until a target view shows. The server URL is a system property set in
 * BeforeClass, so the app's requests reach that process. The server keeps its data across the
 * tests in this class, so each test uses its own transaction id, t2 through t6. Paths beginning
 * with /_ control the server: they read or clear the recorded requests and switch billing between
 * pass and fail.
 */
package com.facebook.messaging.payment.prefs.receipts;

import static com.facebook.messaging.payment.prefs.transactions.PaymentTransactionHistoryActivityTest.transfer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A receipt, opened in the app as it runs (signed in as user 42) with a transfer id as the history
 * opens it, shows the transfer and the card it was paid with, both fetched from the server. Turning
 * a received payment down moves money: the payments processor refuses it while billing is unpaid,
 * and the receipt says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentReceiptActivityTest {
  /**
   * One server process for all tests in the class; it is static because BeforeClass and AfterClass
   * methods are static.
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
    // Clearing the property keeps later test classes from sending requests to a stopped server.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // standIn stays null if construction in startStandIn threw, so stop is skipped then.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** Opens the receipt of the transfer and lets the app's loads finish until the view shows. */
  private static Activity open(String transactionId, int viewId) throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    Activity receipt = Robolectric.buildActivity(PaymentReceiptActivity.class,
        PaymentReceiptActivity.createIntent(application, transactionId)).setup().get();
    // Polls at most 200 times with 20 ms sleeps, about four seconds; the activity is returned even
    // if the view never shows, and the caller's asserts then fail.
    for (int i = 0; i < 200; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      View view = receipt.findViewById(viewId);
      if (view != null && view.getVisibility() == View.VISIBLE) {
        break;
      }
    }
    return receipt;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void aSentTransferShowsItsReceiverAndTheCardItWasPaidWith() throws Exception {
    // The sender is 42, the signed-in user, and the receiver is 8, Bo, so the receipt is for a
    // sent transfer: header "Sent to" and other user Bo.
    standIn.send("PUT", "/me/p2p_transactions/t2",
        transfer("t2", "42", "Jamie Doe", "8", "Bo", "COMPLETED", 500));
    standIn.send("PUT", "/me/p2p_transactions/t2/payment_card",
        "{\"id\":11,\"card_type_name\":\"Visa\",\"last_four_digits\":\"4242\"}");

    // Waits for the card row because the card comes from a second fetch to its own path.
    Activity receipt = open("t2", R.id.receipt_payment_card_used);

    assertEquals("Sent to", text(receipt, R.id.receipt_header_title));
    assertEquals("Bo", text(receipt, R.id.receipt_other_user_name));
    // The card JSON gives type Visa and last four 4242, hence "Paid with Visa ending in 4242".
    assertEquals("Paid with Visa ending in 4242", text(receipt, R.id.receipt_payment_card_used));
  }

  @Test
  public void aRecreatedReceiptShowsOneReceipt() throws Exception {
    standIn.send("PUT", "/me/p2p_transactions/t5",
        transfer("t5", "42", "Jamie Doe", "8", "Bo", "COMPLETED", 500));
    ActivityController<PaymentReceiptActivity> controller = Robolectric.buildActivity(
        PaymentReceiptActivity.class,
        PaymentReceiptActivity.createIntent(RuntimeEnvironment.getApplication(), "t5")).setup();
    ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.fragmentContainer);
    // Waits until the first fragment is in the container before recreating.
    for (int i = 0; i < 200 && container.getChildCount() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    // recreate destroys and rebuilds the activity; the loop gives a second fragment up to 50
    // passes of 20 ms to appear and stops early once there are two, and exactly one must remain.
    container = (ViewGroup) controller.recreate().get().findViewById(R.id.fragmentContainer);
    for (int i = 0; i < 50 && container.getChildCount() < 2; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(1, container.getChildCount());
  }

  @Test
  public void aReceiptFetchedWhileTheUserIsAwayShowsWhenTheyComeBack() throws Exception {
    standIn.send("PUT", "/me/p2p_transactions/t6",
        transfer("t6", "42", "Jamie Doe", "8", "Bo", "COMPLETED", 500));
    // The lifecycle is driven step by step instead of with setup, so the activity can be paused
    // and stopped while the fetch is still running.
    ActivityController<PaymentReceiptActivity> controller = Robolectric.buildActivity(
        PaymentReceiptActivity.class,
        PaymentReceiptActivity.createIntent(RuntimeEnvironment.getApplication(), "t6"))
        .create().start().postCreate(null).resume();
    // The user leaves the screen before the fetch ends: its result waits for the main looper.
    controller.pause().stop().saveInstanceState(new Bundle());
    // Pumps the main looper while the activity is stopped until the other user's name view exists,
    // at most 200 passes of 20 ms.
    for (int i = 0; i < 200 && controller.get().findViewById(R.id.receipt_other_user_name) == null;
        i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    // Restarting and resuming brings the screen back, and the name fetched while it was stopped
    // must show.
    Activity receipt = controller.restart().resume().get();
    assertEquals("Bo", text(receipt, R.id.receipt_other_user_name));
  }

  @Test
  public void aReceivedPaymentStillOffersItsButtonsWhenTheCardsCannotBeFetched() throws Exception {
    // The sender is 7, Ada, and the receiver is 42, with status PENDING_RECIPIENT_NUX, so the
    // receipt offers the recipient's buttons.
    standIn.send("PUT", "/me/p2p_transactions/t4",
        transfer("t4", "7", "Ada", "42", "Jamie Doe", "PENDING_RECIPIENT_NUX", 300));
    // Deleting the cards resource takes away what the card fetch would read.
    standIn.send("DELETE", "/me/p2p_payment_cards", null);

    Activity receipt = open("t4", R.id.receipt_recipient_nux_buttons);

    assertEquals(View.VISIBLE,
        receipt.findViewById(R.id.receipt_recipient_nux_buttons).getVisibility());
  }

  @Test
  public void declineIsRefusedWhileBillingIsUnpaidAndGoesThroughOnceATestLetsItPass()
      throws Exception {
    standIn.send("PUT", "/me/p2p_transactions/t3",
        transfer("t3", "7", "Ada", "42", "Jamie Doe", "PENDING_RECIPIENT_NUX", 1250));
    // An empty card list, so the card fetch succeeds with no cards.
    standIn.send("PUT", "/me/p2p_payment_cards", "{\"data\":[]}");
    Activity receipt = open("t3", R.id.receipt_recipient_nux_buttons);
    View decline = receipt.findViewById(R.id.receipt_decline_button);

    decline.performClick();
    // The loop relies on the decline button being disabled while its request runs and enabled
    // again when the answer is handled.
    for (int i = 0; i < 200 && !decline.isEnabled(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Couldn't decline payment", shadowOf(refusal).getTitle().toString());
    // The recorded requests must hold the decline path for t3 with sender_id 7, the transfer's
    // sender, as its first parameter.
    assertTrue(standIn.send("GET", "/_requests", null)
        .contains("\"path\":\"me/p2p_transactions/t3/decline\",\"params\":{\"sender_id\":\"7\""));

    // Billing is switched to pass for this click; finally switches it back so later tests see
    // unpaid billing even if an assert here fails.
    standIn.send("POST", "/_billing?pass=true", null);
    try {
      decline.performClick();
      View buttons = receipt.findViewById(R.id.receipt_recipient_nux_buttons);
      // A decline that goes through hides the buttons; the loop waits while they are visible, then
      // they must be GONE, not just INVISIBLE.
      for (int i = 0; i < 200 && buttons.getVisibility() == View.VISIBLE; i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(View.GONE, buttons.getVisibility());
    } finally {
      standIn.send("POST", "/_billing?pass=false", null);
    }
  }
}
