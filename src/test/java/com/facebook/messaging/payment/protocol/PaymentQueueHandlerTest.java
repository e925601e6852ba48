/*
 * Builds the payment handler chain by hand from nested FilterChainLinks: the database filter
 * first, then the web handler, whose method runner talks to a StandInServerProcess started once
 * for the class, then an anonymous terminal handler. Each test sends bare operation types through
 * run. cardFetches counts card requests in the log that the server process keeps.
 */
package com.facebook.messaging.payment.protocol;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment queue's chain as PaymentModule builds it (database filter, then the web handler,
 * whose methods go to the stand-in server): cards fetched once are kept until a card operation,
 * and operations that are not the queue's pass to the end of the chain.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentQueueHandlerTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  private final BlueServiceHandler queue = new FilterChainLink(
      new PaymentDbServiceHandler(),
      new FilterChainLink(
          new PaymentWebServiceHandler(standIn.newMethodRunner(new ObjectMapper())),
          new BlueServiceHandler() {
            @Override
            public OperationResult handleOperation(OperationParams params) {
              return OperationResult.forSuccess("end of chain");
            }
          }));

  private OperationResult run(String type) throws Exception {
    // Every operation gets an empty Bundle, so the handlers see only the operation type.
    return queue.handleOperation(new OperationParams(new OperationType(type), new Bundle()));
  }

  private static int cardFetches() throws Exception {
    // With limit -1, split keeps trailing empty pieces, so the piece count is always the number of
    // matches plus one. For example, two matching requests give 3 pieces, and the method returns
    // 2. The fragment must match the log's JSON byte for byte, including key order and the lack of
    // spaces.
    return standIn.send("GET", "/_requests", null)
        .split("\"method\":\"GET\",\"path\":\"me/p2p_payment_cards\"", -1).length - 1;
  }

  @Test
  public void cardsAreKeptUntilACardOperation() throws Exception {
    // Seeds card 11 on the server before the first fetch.
    standIn.send("PUT", "/me/p2p_payment_cards/11", "{\"id\":11,\"last_four_digits\":\"4242\"}");
    run(PaymentOperationTypes.FETCH_PAYMENT_CARDS);
    OperationResult second = run(PaymentOperationTypes.FETCH_PAYMENT_CARDS);
    // The second fetch is answered without a new server request, so the log holds one card fetch.
    assertEquals(1, cardFetches());
    assertEquals("4242", ((FetchPaymentCardsResult) second.getResultData())
        .getPaymentCards().get(0).getLastFourDigits());

    // A card operation drops what was kept, so the next fetch goes back to the server and the
    // count rises to 2.
    run(PaymentOperationTypes.DELETE_PAYMENT_CARD);
    run(PaymentOperationTypes.FETCH_PAYMENT_CARDS);
    assertEquals(2, cardFetches());
  }

  @Test
  public void otherOperationsReachTheEndOfTheChain() throws Exception {
    // "fetch_memes" is not one of the queue's operation types, so neither filter handles it and it
    // reaches the anonymous handler's fixed result.
    assertEquals("end of chain", run("fetch_memes").getResultData());
  }
}
