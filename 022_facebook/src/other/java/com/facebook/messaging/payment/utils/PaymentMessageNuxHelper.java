/*
 * Loads what a payment message needs for its first-use prompt through two chained service
 * operations: first the user's payment cards, then, unless a card carries error data, the
 * transaction for the message. fetchNuxResult drives the chain with Guava futures on the direct
 * executor, so each step runs on whichever thread completes the previous one. The helper keeps a
 * single in-flight request, remembered by message id and future, which cancelPendingFetch clears.
 * A call with a different id cancels the earlier request first, and Result bundles what was found.
 */
package com.facebook.messaging.payment.utils;

import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.protocol.PaymentOperationTypes;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsParams;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionParams;
import com.facebook.messaging.payment.protocol.transactions.FetchPaymentTransactionResult;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PaymentMessageNuxHelper {
    private final BlueServiceOperationFactory blueServiceOperationFactory;
    /**
     * Future and message id of the latest request; fetchNuxResult sets them together and
     * cancelPendingFetch clears them together.
     */
    private ListenableFuture<PaymentMessageNuxHelper$Result> currentFuture;
    private String currentPaymentMessageId;

    @Inject
    public PaymentMessageNuxHelper(BlueServiceOperationFactory blueServiceOperationFactory) {
        this.blueServiceOperationFactory = blueServiceOperationFactory;
    }

    /**
     * Finished futures stay cached, because the id is not cleared on success or failure: asking
     * again for the same message returns the completed future without refetching until
     * cancelPendingFetch runs. Passing null while nothing is pending matches the cleared id and
     * returns a null future.
     */
    public ListenableFuture<PaymentMessageNuxHelper$Result> fetchNuxResult(final String paymentMessageId) {
        // A repeated request for the same message reuses the pending future.
        if (Objects.equal(this.currentPaymentMessageId, paymentMessageId)) {
            return this.currentFuture;
        }
        // Drops the previous message's request so only one chain stays live.
        cancelPendingFetch();
        this.currentPaymentMessageId = paymentMessageId;
        this.currentFuture = Futures.transformAsync(fetchPaymentCards(), new AsyncFunction<FetchPaymentCardsResult, PaymentMessageNuxHelper$Result>() {
            @Override
            public ListenableFuture<PaymentMessageNuxHelper$Result> apply(@Nullable FetchPaymentCardsResult result) {
                FetchPaymentCardsResult cardsResult = result;
                PaymentCard paymentCardWithErrorData = cardsResult.getPaymentCardWithErrorData();
                // An empty card list yields a null primary card, which is still passed on.
                PaymentCard primaryPaymentCard = (PaymentCard) Iterables.getFirst(cardsResult.getPaymentCards(), null);
                // The transaction is only fetched when no card carries error data.
                return paymentCardWithErrorData == null ? PaymentMessageNuxHelper.this.fetchPaymentTransaction(paymentMessageId, primaryPaymentCard) : Futures.immediateFuture(new PaymentMessageNuxHelper$Result(primaryPaymentCard, null, true));
            }
        }, MoreExecutors.directExecutor());
        return this.currentFuture;
    }

    /**
     * Cancels with interruption allowed, so anyone waiting on the old future gets a
     * CancellationException; with nothing pending it only clears the id.
     */
    public void cancelPendingFetch() {
        if (this.currentFuture != null) {
            this.currentFuture.cancel(true);
            this.currentFuture = null;
        }
        this.currentPaymentMessageId = null;
    }

    private ListenableFuture<FetchPaymentCardsResult> fetchPaymentCards() {
        Bundle params = new Bundle();
        params.putParcelable("fetchPaymentCardsParam", new FetchPaymentCardsParams(true, false, true));
        return Futures.transform(this.blueServiceOperationFactory.newInstance(PaymentOperationTypes.FETCH_PAYMENT_CARDS, params, ErrorPropagation.BY_ERROR_CODE, new CallerContext(getClass())).start(), new Function<OperationResult, FetchPaymentCardsResult>() {
            @Override
            public FetchPaymentCardsResult apply(OperationResult input) {
                // If the operation's data is not of this type, the cast throws and the returned
                // future fails with that exception.
                return (FetchPaymentCardsResult) input.getResultData();
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Receives the primary card from fetchNuxResult, whatever the parameter name says, and returns
     * it unchanged in the Result together with the fetched transaction and a false loading flag.
     */
    final ListenableFuture<PaymentMessageNuxHelper$Result> fetchPaymentTransaction(String paymentMessageId, @Nullable final PaymentCard paymentCardWithErrorData) {
        Bundle params = new Bundle();
        params.putParcelable("fetchPaymentTransactionParams", new FetchPaymentTransactionParams(paymentMessageId));
        return Futures.transform(this.blueServiceOperationFactory.newInstance(PaymentOperationTypes.FETCH_PAYMENT_TRANSACTION, params, ErrorPropagation.BY_ERROR_CODE, new CallerContext(getClass())).start(), new Function<OperationResult, PaymentMessageNuxHelper$Result>() {
            @Override
            public PaymentMessageNuxHelper$Result apply(OperationResult input) {
                return new PaymentMessageNuxHelper$Result(paymentCardWithErrorData, ((FetchPaymentTransactionResult) input.getResultData()).getPaymentTransaction(), false);
            }
        }, MoreExecutors.directExecutor());
    }

    private static PaymentMessageNuxHelper createInstance(InjectorLike injector) {
        return new PaymentMessageNuxHelper((BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector));
    }

    public static PaymentMessageNuxHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }
}
