/*
 * Fetches the data a payment message needs for one request key and merges it into one Result
 * future: the user's verified payment card, their list of cards, and the transaction for that key.
 * getNuxResult starts the three fetches at once and joins them with allAsList. The joined future
 * completes only when all three succeed, and it fails if any one fails. The helper tracks one
 * in-flight request at a time in mCurrentRequestKey and mPendingFuture. A repeat call with the
 * same key reuses the stored future, a new key cancels the old request first, and
 * cancelPendingFetch clears both fields.
 */
package com.facebook.messaging.payment.utils;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.method.verification.VerifiedPaymentMethodFetcher;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.inject.Inject;

public class PaymentMessageNuxHelper {
    private String mCurrentRequestKey;
    private ListenableFuture<Result> mPendingFuture;
    private final VerifiedPaymentMethodFetcher mVerifiedPaymentMethodFetcher;
    private final PaymentProtocolUtil mPaymentProtocolUtil;

    /**
     * Immutable holder for the joined fetch. hasCard records only whether the single-card fetch
     * returned non-null, while paymentCards holds the full list.
     */
    public static class Result {
        public final ImmutableList<PaymentCard> paymentCards;
        public final PaymentTransaction transaction;
        public final boolean hasCard;

        private Result(ImmutableList<PaymentCard> paymentCards, PaymentTransaction transaction,
                boolean hasCard) {
            this.paymentCards = paymentCards;
            this.transaction = transaction;
            this.hasCard = hasCard;
        }
    }

    private static PaymentMessageNuxHelper createInstance(InjectorLike injectorLike) {
        return new PaymentMessageNuxHelper((VerifiedPaymentMethodFetcher) VerifiedPaymentMethodFetcher.getInstance(injectorLike), (PaymentProtocolUtil) PaymentProtocolUtil.getInstance(injectorLike));
    }

    @Inject
    public PaymentMessageNuxHelper(VerifiedPaymentMethodFetcher verifiedPaymentMethodFetcher, PaymentProtocolUtil paymentProtocolUtil) {
        this.mVerifiedPaymentMethodFetcher = verifiedPaymentMethodFetcher;
        this.mPaymentProtocolUtil = paymentProtocolUtil;
    }

    public final ListenableFuture<Result> getNuxResult(String requestKey) {
        // Objects.equal is null-safe, so a repeated key returns the same future and none of the
        // three fetches runs twice.
        if (Objects.equal(this.mCurrentRequestKey, requestKey)) {
            return this.mPendingFuture;
        }
        // The earlier combined future is cancelled before its fields are overwritten, so work for
        // the old key is stopped rather than left running unreferenced.
        cancelPendingFetch();
        this.mCurrentRequestKey = requestKey;
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.add(this.mVerifiedPaymentMethodFetcher.fetchPaymentCard());
        builder.add(this.mVerifiedPaymentMethodFetcher.fetchPaymentCards());
        builder.add(this.mPaymentProtocolUtil.fetchPaymentTransaction(this.mCurrentRequestKey));
        // With the direct executor, combining runs on whichever thread completes the last of the
        // three fetches. Cancelling this future also cancels the joined input.
        this.mPendingFuture = Futures.transformAsync(Futures.allAsList(builder.build()), new AsyncFunction<List<Object>, Result>() {
            public ListenableFuture<Result> apply(List<Object> obj) {
                return combineResults(obj);
            }

            // Results arrive in the order the futures were added: card, card list, transaction.
            private ListenableFuture<Result> combineResults(List<Object> list) {
                // A list of any other size throws IllegalArgumentException inside apply, which
                // fails the returned future.
                Preconditions.checkArgument(list.size() == 3);
                PaymentCard paymentCard = (PaymentCard) list.get(0);
                ImmutableList immutableList = (ImmutableList) list.get(1);
                PaymentTransaction paymentTransaction = (PaymentTransaction) list.get(2);
                // For example, a null card, a list of two cards and a transaction give Result(two
                // cards, transaction, hasCard false).
                return Futures.immediateFuture(new Result(immutableList, paymentTransaction, paymentCard != null));
            }
        }, MoreExecutors.directExecutor());
        return this.mPendingFuture;
    }

    public final void cancelPendingFetch() {
        if (this.mPendingFuture != null) {
            this.mPendingFuture.cancel(true);
            this.mPendingFuture = null;
        }
        // Clearing the key as well means a following call with the previous key starts new
        // fetches.
        this.mCurrentRequestKey = null;
    }

    /**
     * Builds a new helper on each call, so each caller gets its own pending-request state.
     */
    public static PaymentMessageNuxHelper getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
