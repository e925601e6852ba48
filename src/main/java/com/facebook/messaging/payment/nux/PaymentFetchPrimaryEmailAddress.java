/*
 * Runs the primary-email fetch operation through the service operation factory and turns its
 * result into the email string. fetch takes no input, starts a new operation on each call, and
 * returns a future that completes when that operation does. A failed operation leaves the returned
 * future failed; the future holds null only when the operation succeeds without an address.
 */
package com.facebook.messaging.payment.nux;

import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.protocol.PaymentOperationTypes;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;

/**
 * Fetches the primary email address of the user, which payment receipts go to. The future holds
 * null when the server knows none.
 */
public class PaymentFetchPrimaryEmailAddress {
  private final BlueServiceOperationFactory operationFactory;

  /**
   * Builds a new instance on each call, wired to the default operation factory.
   */
  public static PaymentFetchPrimaryEmailAddress getInstance(InjectorLike injector) {
    return new PaymentFetchPrimaryEmailAddress(
        DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  @Inject
  public PaymentFetchPrimaryEmailAddress(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  public ListenableFuture<String> fetch() {
    // The empty Bundle means the operation gets no parameters. On the direct executor, apply runs
    // on whichever thread completes the operation, which is acceptable because it only reads the
    // result string.
    return Futures.transform(
        operationFactory.newInstance(
            PaymentOperationTypes.FETCH_PRIMARY_EMAIL_ADDRESS,
            new Bundle(),
            ErrorPropagation.BY_ERROR_CODE,
            new CallerContext(getClass())).start(),
        new Function<OperationResult, String>() {
          @Override
          public String apply(OperationResult result) {
            return result.getResultDataString();
          }
        },
        MoreExecutors.directExecutor());
  }
}
