/*
 * Uses the same server arrangement as PaymentReceiptActivityTest, which imports transfer from here
 * to build its transfers. The first test stores one received and one sent transfer, opens the
 * history, finds the first pager page's list, lays it out so rows exist, checks each row's name
 * and amount, then clicks a row and reads the started intent. The second test makes the server
 * answer the list with an error and checks that the loading footer goes away and no dialog shows.
 */
package com.facebook.messaging.payment.prefs.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.messaging.payment.prefs.receipts.PaymentReceiptActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The payment history, started in the app as it runs (signed in as user 42), lists the viewer's
 * transfers from the server: a received one under its sender, a sent one under its receiver with
 * the minus sign of money going out; a tapped row opens its receipt. An error the server answers
 * with is no lost connection: the history shows no no-internet dialog for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTransactionHistoryActivityTest {
  /**
   * One server process for all tests in the class; static because BeforeClass and AfterClass are
   * static.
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
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** A transfer as the server keeps it. */
  public static String transfer(String id, String from, String fromName, String to, String toName,
      String status, int cents) {
    // Values are joined in without escaping, so no argument may contain a quote or backslash. The
    // creation, completion and update times are fixed and the currency is always USD; cents is the
    // raw amount value, so 1250 shows as $12.50.
    return "{\"id\":\"" + id + "\",\"sender\":{\"id\":\"" + from + "\",\"name\":\"" + fromName
        + "\",\"is_messenger_user\":true},\"receiver\":{\"id\":\"" + to + "\",\"name\":\""
        + toName + "\",\"is_messenger_user\":true},\"creation_time\":\"1400000000\","
        + "\"transfer_status\":\"" + status + "\",\"completed_time\":\"1400000100\","
        + "\"updated_time\":\"1400000100\",\"amount\":{\"currency\":\"USD\",\"value\":" + cents
        + "}}";
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void bothTransfersAreListedUnderTheOtherPersonWithTheSignOfTheirDirection()
      throws Exception {
    // t1 is received by user 42 from Ada; t2 is sent by 42 to Bo.
    standIn.send("PUT", "/me/p2p_transactions/t1",
        transfer("t1", "7", "Ada", "42", "Jamie Doe", "COMPLETED", 1250));
    standIn.send("PUT", "/me/p2p_transactions/t2",
        transfer("t2", "42", "Jamie Doe", "8", "Bo", "PENDING_RECIPIENT_NUX", 500));

    PaymentTransactionHistoryActivity history =
        Robolectric.buildActivity(PaymentTransactionHistoryActivity.class).setup().get();
    ListView list = null;
    // Polls at most 200 times with 20 ms sleeps, until the list exists and has at least two rows.
    for (int i = 0; i < 200 && (list == null || list.getChildCount() < 2); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus the
      // position, so position 0 finds the first page.
      android.support.v4.app.Fragment page = history.getSupportFragmentManager()
          .findFragmentByTag("android:switcher:" + R.id.payment_transaction_history_pager + ":0");
      list = page == null || page.getView() == null
          ? null : (ListView) page.getView().findViewById(android.R.id.list);
      if (list != null) {
        // ListView adds its row views during layout, so laying it out in a 480 by 800 box is what
        // lets getChildCount reach 2.
        list.layout(0, 0, 480, 800);
      }
    }

    // The received transfer is expected in row 0 and the sent one in row 1.
    View received = list.getChildAt(0);
    View sent = list.getChildAt(1);
    assertEquals("Ada", text(received, R.id.payment_user_name));
    assertEquals("$12.50", text(received, R.id.payment_amount));
    assertEquals("Bo", text(sent, R.id.payment_user_name));
    // The sent 500 cents shows with the minus sign of money going out, "- $5.00".
    assertEquals("- $5.00", text(sent, R.id.payment_amount));
    assertTrue(standIn.send("GET", "/_requests", null)
        .contains("\"path\":\"me/p2p_transactions\""));

    // Clicking row 1 must start the receipt with transaction_id t2, the id of the sent transfer in
    // that row.
    list.performItemClick(sent, 1, 1);
    Intent receipt = shadowOf(history).getNextStartedActivity();
    assertEquals(PaymentReceiptActivity.class.getName(), receipt.getComponent().getClassName());
    assertEquals("t2", receipt.getStringExtra("transaction_id"));
  }

  @Test
  public void aServerErrorIsNoLostConnection() throws Exception {
    // The list itself answers with an error body, code 2.
    standIn.send("PUT", "/me/p2p_transactions",
        "{\"error\":{\"code\":2,\"message\":\"Service temporarily unavailable\"}}");
    // Clearing the recorded requests means the loop below only sees requests made in this test.
    standIn.send("DELETE", "/_requests", null);
    try {
      PaymentTransactionHistoryActivity history =
          Robolectric.buildActivity(PaymentTransactionHistoryActivity.class).setup().get();
      ListView list = null;
      // The loading footer shows until the answer of the request that the server has seen.
      for (int i = 0; i < 200 && (list == null || list.getFooterViewsCount() > 0
          || !standIn.send("GET", "/_requests", null).contains("\"me/p2p_transactions\"")); i++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
        android.support.v4.app.Fragment page = history.getSupportFragmentManager()
            .findFragmentByTag("android:switcher:" + R.id.payment_transaction_history_pager + ":0");
        list = page == null || page.getView() == null
            ? null : (ListView) page.getView().findViewById(android.R.id.list);
      }

      // No footer left means loading ended after the error answer.
      assertEquals(0, list.getFooterViewsCount());
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
    } finally {
      // Removing the error body in finally leaves later tests without it, even if an assert here
      // fails.
      standIn.send("DELETE", "/me/p2p_transactions", null);
    }
  }
}
