/*
 * Gathers, as one future, the data for a payments message prompt for a given id: whether a first
 * card exists, the unverified cards and the payment transactions fetched for that id. fetchNux
 * starts the three requests together and keeps the combined future by key, so repeated calls for
 * the same id share it. A new key or a call to cancel drops the previous request.
 */
package com.facebook.messaging.payment.utils;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.method.verification.VerifiedPaymentMethodFetcher;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.inject.Inject;

public class PaymentMessageNuxHelper {
    private String cachedKey;
    private ListenableFuture<Result> pendingFuture;
    private final VerifiedPaymentMethodFetcher paymentMethodFetcher;
    private final PaymentProtocolUtil protocolUtil;

    private static PaymentMessageNuxHelper createInstance(InjectorLike injector) {
        return new PaymentMessageNuxHelper((VerifiedPaymentMethodFetcher) VerifiedPaymentMethodFetcher.getInstance(injector), (PaymentProtocolUtil) PaymentProtocolUtil.getInstance(injector));
    }

    public static PaymentMessageNuxHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public PaymentMessageNuxHelper(VerifiedPaymentMethodFetcher paymentMethodFetcher, PaymentProtocolUtil protocolUtil) {
        this.paymentMethodFetcher = paymentMethodFetcher;
        this.protocolUtil = protocolUtil;
    }

    public final ListenableFuture<Result> fetchNux(String pageId) {
        // Reuse the in-flight request when asked for the same key again
        if (Objects.equal(this.cachedKey, pageId)) {
            return this.pendingFuture;
        }
        // A different key cancels the old request before replacing it, so each helper has at most
        // one combined request in flight.
        cancel();
        this.cachedKey = pageId;
        ImmutableList.Builder<ListenableFuture<?>> futuresBuilder = new ImmutableList.Builder();
        futuresBuilder.add(this.paymentMethodFetcher.getFirstCard());
        futuresBuilder.add(this.paymentMethodFetcher.getUnverifiedCards());
        futuresBuilder.add(this.protocolUtil.fetchPaymentTransactions(this.cachedKey, DataFreshnessParam.STALE_DATA_OKAY));
        // allAsList fails if any of the three requests fails and keeps input order, so indexes 0,
        // 1 and 2 match the adds above; directExecutor runs the mapping on the thread that
        // completes the last input.
        this.pendingFuture = Futures.transform(Futures.allAsList(futuresBuilder.build()), new Function<List<Object>, Result>() {
            @Override
            public Result apply(List<Object> inputList) {
                return new Result(((Optional) inputList.get(0)).isPresent(), (ImmutableList) inputList.get(1), (ImmutableList) inputList.get(2));
            }
        }, MoreExecutors.directExecutor());
        return this.pendingFuture;
    }

    public final void cancel() {
        if (this.pendingFuture != null) {
            // Passing true allows running work to be interrupted; clearing the key afterwards
            // makes the next fetchNux start a fresh request even for the same id.
            this.pendingFuture.cancel(true);
            this.pendingFuture = null;
        }
        this.cachedKey = null;
    }
}
