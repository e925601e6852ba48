/*
 * Wires a DeltaNewTransferHandler by hand from a fetcher that answers only for the transfer held
 * in served, a database insert handler, and the broadcaster from an injector with no modules. A
 * cache-fetch handler reads back through the same PaymentsDatabaseSupplier that the insert handler
 * writes to. handle builds a new-transfer delta and runs handleDelta and then applyResult. It then
 * idles the main looper so the receiver registered in setUp has collected every broadcast before
 * the test asserts. Each test sets served before calling handle, which decides what the fetch
 * returns.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.PaymentsBroadcaster;
import com.facebook.messaging.payment.database.PaymentsDatabaseSupplier;
import com.facebook.messaging.payment.database.handler.CacheFetchPaymentTransactionsHandler;
import com.facebook.messaging.payment.database.handler.DbInsertPaymentTransactionsHandler;
import com.facebook.messaging.payment.model.Amount;
import com.facebook.messaging.payment.model.P2pUser;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.sync.connection.PaymentsSyncWebFetcher;
import com.facebook.messaging.paymentsync.model.thrift.DeltaNewTransfer;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A new transfer delta stores the transfer as the server has it in the payments database, where
 * the cache fetch reads it back (a later delta of the same transfer replaces it), and tells the
 * payment screens its status; a failed fetch fails the delta and stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeltaNewTransferHandlerTest {
  /**
   * Intents for ACTION_TRANSFER_STATUS_UPDATED, in delivery order. JUnit makes a new test
   * instance, and so a new list, for each test.
   */
  private final List<Intent> broadcasts = new ArrayList<Intent>();
  /**
   * Null at the start of each test, so any fetch made before a test sets it throws.
   */
  private PaymentTransaction served;
  private DeltaNewTransferHandler handler;
  private CacheFetchPaymentTransactionsHandler cacheFetch;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector =
        FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of());
    PaymentsDatabaseSupplier database = new PaymentsDatabaseSupplier(application);
    // Overriding fetchTransaction without calling super keeps the base class's fetch from running.
    PaymentsSyncWebFetcher server = new PaymentsSyncWebFetcher(null) {
      @Override
      public PaymentTransaction fetchTransaction(String transferId) {
        // The served transaction's id is the string "900", while deltas carry the long 900L. The
        // first test therefore passes only if the handler asks for the decimal string of the
        // delta's id.
        if (served == null || !served.getId().equals(transferId)) {
          // The second test expects this exception to propagate out of handle.
          throw new IllegalStateException("no transfer " + transferId);
        }
        return served;
      }
    };
    // The insert handler and cacheFetch get the same database supplier, so cacheFetch sees what
    // the insert handler writes.
    handler = new DeltaNewTransferHandler(server,
        new DbInsertPaymentTransactionsHandler(database),
        PaymentsBroadcaster.getInstance(injector));
    cacheFetch = new CacheFetchPaymentTransactionsHandler(database);
    LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        broadcasts.add(intent);
      }
    }, new IntentFilter(PaymentsBroadcaster.ACTION_TRANSFER_STATUS_UPDATED));
  }

  private static PaymentTransaction transfer(PaymentTransaction$TransferStatus status, int cents) {
    // Every transfer has id "900", sender Ann with the boolean true, receiver Bo with false, and
    // the same two time strings. Only the status and the amount value vary.
    return new PaymentTransaction("900", new P2pUser("1", "Ann", true),
        new P2pUser("2", "Bo", false), "1400000000", status, null, "1400000100",
        new Amount("USD", cents));
  }

  private void handle(long transferFbId) {
    // Every delta has sequence id 5. Only the transfer id varies.
    DeltaWithSequenceId<DeltaPaymentWrapper> delta = new DeltaWithSequenceId<DeltaPaymentWrapper>(
        new DeltaPaymentWrapper(DeltaPaymentWrapper.DELTA_NEW_TRANSFER,
            new DeltaNewTransfer(transferFbId)), 5);
    // applyResult takes the Bundle that handleDelta returned for this same delta, so the two calls
    // must be made in this order.
    Bundle result = handler.handleDelta(null, delta);
    handler.applyResult(result, delta);
    // LocalBroadcastManager delivers through the main looper, so nothing reaches the receiver
    // until the looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void transferIsStoredReadBackAndReplacedByALaterDelta() {
    served = transfer(PaymentTransaction$TransferStatus.PENDING_SENDER_INITED, 1250);
    handle(900L);
    // Same id 900 with a new status, so the second delta must replace the stored row rather than
    // leave the first.
    served = transfer(PaymentTransaction$TransferStatus.COMPLETED, 1250);
    handle(900L);

    PaymentTransaction stored = cacheFetch.getTransaction(900L);
    // COMPLETED rather than PENDING_SENDER_INITED shows that the later delta won.
    assertEquals(PaymentTransaction$TransferStatus.COMPLETED, stored.getTransferStatus());
    assertEquals("Ann", stored.getSender().getName());
    // Bo was built with false, and the stored copy must keep it.
    assertEquals(false, stored.getReceiver().isMessengerUser());
    assertEquals(1250, stored.getAmount().getValue());
    assertEquals("USD", stored.getAmount().getCurrency());
    // One broadcast per delta, so index 1 belongs to the second delta.
    assertEquals(2, broadcasts.size());
    assertEquals(PaymentTransaction$TransferStatus.COMPLETED,
        broadcasts.get(1).getSerializableExtra(PaymentsBroadcaster.EXTRA_TRANSFER_STATUS));
    // The default of 0 makes a missing extra fail instead of matching.
    assertEquals(900L, broadcasts.get(1).getLongExtra(PaymentsBroadcaster.EXTRA_TRANSFER_ID, 0));
  }

  @Test
  public void failedFetchFailsTheDeltaAndStoresNothing() {
    try {
      // served is still null here, so the fetch for 901 throws inside handleDelta.
      handle(901L);
      // Reached only if handle returned normally.
      fail("the delta was applied without its transfer");
    } catch (IllegalStateException expected) {
      // Nothing was written for 901, so the cache fetch finds no transaction.
      assertNull(cacheFetch.getTransaction(901L));
      assertEquals(0, broadcasts.size());
    }
  }
}
