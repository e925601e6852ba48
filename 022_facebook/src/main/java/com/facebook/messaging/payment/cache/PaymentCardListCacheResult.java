/*
 * Immutable result of looking up a user's card list. It holds a non-empty list that is fully in
 * the cache, or one of two shared markers with an empty list: no cards exist, or cards exist but
 * are not all cached. isDefinitive is false only for the second marker.
 */
package com.facebook.messaging.payment.cache;

import com.facebook.messaging.payment.model.PaymentCard;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PaymentCardListCacheResult {
    /**
     * Both markers hold an empty list, so callers tell them apart by isDefinitive, not by the
     * list.
     */
    private static final PaymentCardListCacheResult NOT_IN_CACHE = new PaymentCardListCacheResult(ImmutableList.<PaymentCard>of(), PaymentCardListCacheResult$State.CARDS_EXIST_BUT_NOT_ALL_IN_CACHE);
    private static final PaymentCardListCacheResult NO_CARDS = new PaymentCardListCacheResult(ImmutableList.<PaymentCard>of(), PaymentCardListCacheResult$State.NO_CARDS_EXIST);
    private final ImmutableList<PaymentCard> cards;
    private final PaymentCardListCacheResult$State state;

    private PaymentCardListCacheResult(ImmutableList<PaymentCard> cards, PaymentCardListCacheResult$State state) {
        this.cards = cards;
        this.state = state;
    }

    public static PaymentCardListCacheResult ofCards(ImmutableList<PaymentCard> cards) {
        Preconditions.checkNotNull(cards);
        // An empty list is rejected; an empty outcome goes through getNoCards instead.
        Preconditions.checkArgument(!cards.isEmpty());
        return new PaymentCardListCacheResult(cards, PaymentCardListCacheResult$State.CARDS_EXIST_AND_ALL_IN_CACHE);
    }

    public static PaymentCardListCacheResult getNotInCache() {
        return NOT_IN_CACHE;
    }

    public static PaymentCardListCacheResult getNoCards() {
        return NO_CARDS;
    }

    /**
     * Never null: empty for both markers and non-empty for ofCards results.
     */
    public ImmutableList<PaymentCard> getCards() {
        return this.cards;
    }

    // True unless some existing cards could not be served from the cache.
    public boolean isDefinitive() {
        return this.state != PaymentCardListCacheResult$State.CARDS_EXIST_BUT_NOT_ALL_IN_CACHE;
    }
}
