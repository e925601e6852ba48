/*
 * Tests PaymentProtocolUtil against a factory that records the last operation type and bundle and
 * answers every start with a future already holding one fixed result. The direct executor runs the
 * util's result conversion on the calling thread, so get() returns at once. Each test checks the
 * operation type, the parameters passed and how the result becomes the model returned.
 */
package com.facebook.messaging.payment.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.ops.ProgressIndicator;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.messaging.payment.enums.PaymentTransactionQueryType;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.protocol.pin.FetchPaymentPinResult;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsParams;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionsResult;
import com.facebook.common.callercontext.CallerContext;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The payment fetches start the right operation with their parameters and turn its result into
 * the model the callers read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentProtocolUtilTest {

  /** Answers every operation with one result and keeps what it was asked. */
  private static class FakeOperationFactory implements BlueServiceOperationFactory {
    /**
     * The result every operation from this factory returns.
     */
    private final OperationResult result;
    /**
     * Overwritten on each newInstance call and package-private so the tests can read what was
     * asked last.
     */
    String lastType;
    Bundle lastBundle;

    FakeOperationFactory(OperationResult result) {
      this.result = result;
    }

    @Override
    public Operation newInstance(String type, final Bundle bundle) {
      lastType = type;
      lastBundle = bundle;
      return new Operation() {
        @Override
        public OperationFuture start() {
          DoneFuture future = new DoneFuture();
          future.set(result);
          return future;
        }

        @Override
        public Operation setProgressIndicator(ProgressIndicator progressIndicator) {
          return this;
        }

        @Override
        public Operation setOnProgressListener(OnProgressListener listener) {
          return this;
        }

        @Override
        public Operation setFireAndForget(boolean fireAndForget) {
          return this;
        }
      };
    }

    @Override
    public Operation newInstance(String type, Bundle bundle, ErrorPropagation errorPropagation) {
      // Each overload forwards to the two-argument form, dropping error propagation and caller
      // context, so every path records the same way.
      return newInstance(type, bundle);
    }

    @Override
    public Operation newInstance(
        String type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext) {
      return newInstance(type, bundle);
    }

    @Override
    public Operation newInstance(OperationType type, Bundle bundle) {
      // OperationType overloads pass getName, so lastType holds a String whichever overload was
      // called.
      return newInstance(type.getName(), bundle);
    }

    @Override
    public Operation newInstance(
        OperationType type, Bundle bundle, ErrorPropagation errorPropagation) {
      return newInstance(type.getName(), bundle);
    }

    @Override
    public Operation newInstance(
        OperationType type,
        Bundle bundle,
        ErrorPropagation errorPropagation,
        CallerContext callerContext) {
      return newInstance(type.getName(), bundle);
    }
  }

  /**
   * set is protected in AbstractFuture; overriding it as public lets start complete the future.
   * cancelOperation maps to cancel(true), and ignoreResult does nothing.
   */
  private static class DoneFuture extends AbstractFuture<OperationResult>
      implements BlueServiceOperationFactory.OperationFuture {
    @Override
    public boolean set(OperationResult value) {
      return super.set(value);
    }

    @Override
    public void cancelOperation() {
      cancel(true);
    }

    @Override
    public void ignoreResult() {
    }
  }

  @Test
  public void noPinOnTheServerIsTheEmptyPin() throws Exception {
    // A pin result holding null must become PaymentPin.EMPTY, the same instance, as assertSame
    // checks.
    FakeOperationFactory factory =
        new FakeOperationFactory(OperationResult.forSuccess(new FetchPaymentPinResult(null)));

    PaymentPin pin =
        new PaymentProtocolUtil(factory, MoreExecutors.directExecutor()).fetchPaymentPin().get();

    assertEquals(PaymentOperationTypes.FETCH_PAYMENT_PIN, factory.lastType);
    assertSame(PaymentPin.EMPTY, pin);
  }

  @Test
  public void aSetPinKeepsItsId() throws Exception {
    // A pin result holding 42 becomes a pin whose id is present and equal to 42.
    FakeOperationFactory factory =
        new FakeOperationFactory(OperationResult.forSuccess(new FetchPaymentPinResult(42L)));

    PaymentPin pin =
        new PaymentProtocolUtil(factory, MoreExecutors.directExecutor()).fetchPaymentPin().get();

    assertEquals(Long.valueOf(42L), pin.getPinId().get());
  }

  @Test
  public void transactionsAreFetchedFromTheStartWithTheRequestedLimit() throws Exception {
    // An empty transaction list with true as the second argument.
    FetchPaymentTransactionsResult answer = new FetchPaymentTransactionsResult(
        com.google.common.collect.ImmutableList.<com.facebook.messaging.payment.model.PaymentTransaction>of(),
        true);
    FakeOperationFactory factory = new FakeOperationFactory(OperationResult.forSuccess(answer));

    FetchPaymentTransactionsResult result =
        new PaymentProtocolUtil(factory, MoreExecutors.directExecutor())
        .fetchPaymentTransactions(PaymentTransactionQueryType.ALL, 3)
        .get();

    assertEquals(PaymentOperationTypes.FETCH_PAYMENT_TRANSACTIONS, factory.lastType);
    FetchPaymentTransactionsParams params =
        factory.lastBundle.getParcelable("fetchPaymentTransactionsParams");
    assertEquals(PaymentTransactionQueryType.ALL, params.queryType);
    // Only the query type and the limit 3 are passed in, so a start index of 0 shows that the util
    // always starts from the first transaction.
    assertEquals(0, params.startIndex);
    assertEquals(3, params.maxTransactions);
    // The result object is handed back unchanged, not rebuilt.
    assertSame(answer, result);
    assertFalse(result.getTransactions().iterator().hasNext());
  }
}
