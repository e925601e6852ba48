package com.facebook.messaging.payment.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.protocol.eligibility.FetchP2PSendEligibilityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment queue's chain (database filter, then the web stand-in) as PaymentModule builds it:
 * the user may not pay, cards fetched once are kept until a card operation, and operations that
 * are not the queue's pass to the end of the chain.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentQueueHandlerTest {

  /** Counts the operations that reach the web handler. */
  private static class CountingFilter implements BlueServiceHandler.Filter {
    final PaymentWebServiceHandler web = new PaymentWebServiceHandler();
    int calls;

    @Override
    public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
        throws Exception {
      calls++;
      return web.handleOperation(params, next);
    }
  }

  private final CountingFilter web = new CountingFilter();
  private final BlueServiceHandler queue = new FilterChainLink(
      new PaymentDbServiceHandler(),
      new FilterChainLink(web, new BlueServiceHandler() {
        @Override
        public OperationResult handleOperation(OperationParams params) {
          return OperationResult.forSuccess("end of chain");
        }
      }));

  private OperationResult run(String type) throws Exception {
    return queue.handleOperation(new OperationParams(new OperationType(type), new Bundle()));
  }

  @Test
  public void theUserIsNotEligibleToSendAndCannotAddACard() throws Exception {
    OperationResult eligibility = run(PaymentOperationTypes.FETCH_P2P_SEND_ELIGIBILITY);
    assertTrue(eligibility.isSuccess());
    assertFalse(((FetchP2PSendEligibilityResult) eligibility.getResultData()).isEligible());

    OperationResult addCard = run(PaymentOperationTypes.ADD_PAYMENT_CARD);
    assertFalse(addCard.isSuccess());
    assertEquals(ErrorCode.API_ERROR, addCard.getErrorCode());
  }

  @Test
  public void cardsAreKeptUntilACardOperation() throws Exception {
    OperationResult first = run(PaymentOperationTypes.FETCH_PAYMENT_CARDS);
    OperationResult second = run(PaymentOperationTypes.FETCH_PAYMENT_CARDS);
    assertEquals(1, web.calls);
    assertTrue(((FetchPaymentCardsResult) second.getResultData()).getPaymentCards().isEmpty());
    assertEquals(first, second);

    run(PaymentOperationTypes.DELETE_PAYMENT_CARD);
    run(PaymentOperationTypes.FETCH_PAYMENT_CARDS);
    assertEquals(3, web.calls);
  }

  @Test
  public void otherOperationsReachTheEndOfTheChain() throws Exception {
    assertEquals("end of chain", run("fetch_memes").getResultData());
  }
}
