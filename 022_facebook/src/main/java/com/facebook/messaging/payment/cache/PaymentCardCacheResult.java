/*
 * Immutable result of looking up one payment card. It holds the found card, or one of two shared
 * markers with no card: one for a card that does not exist, one for a card that exists but is not
 * in the cache. isDefinitive separates the second marker from the other two outcomes.
 */
package com.facebook.messaging.payment.cache;

import com.facebook.messaging.payment.model.PaymentCard;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class PaymentCardCacheResult {
    /**
     * Shared instances; their getters return them, so each call yields the same object.
     */
    private static final PaymentCardCacheResult DOES_NOT_EXIST = new PaymentCardCacheResult(null, PaymentCardCacheResult$State.CARD_DOES_NOT_EXIST);
    private static final PaymentCardCacheResult NOT_IN_CACHE = new PaymentCardCacheResult(null, PaymentCardCacheResult$State.CARD_EXISTS_BUT_NOT_IN_CACHE);
    private final PaymentCard card;
    private final PaymentCardCacheResult$State state;

    private PaymentCardCacheResult(PaymentCard card, PaymentCardCacheResult$State state) {
        this.card = card;
        this.state = state;
    }

    public static PaymentCardCacheResult ofCard(PaymentCard card) {
        // A found result must carry a card, so null fails here.
        Preconditions.checkNotNull(card);
        return new PaymentCardCacheResult(card, PaymentCardCacheResult$State.CARD_EXISTS_AND_IN_CACHE);
    }

    public static final PaymentCardCacheResult getNotInCache() {
        return NOT_IN_CACHE;
    }

    public static final PaymentCardCacheResult getDoesNotExist() {
        return DOES_NOT_EXIST;
    }

    /**
     * Null for both shared markers.
     */
    @Nullable
    public PaymentCard getCard() {
        return this.card;
    }

    // True unless the card exists but could not be served from the cache.
    public boolean isDefinitive() {
        return this.state != PaymentCardCacheResult$State.CARD_EXISTS_BUT_NOT_IN_CACHE;
    }
}
