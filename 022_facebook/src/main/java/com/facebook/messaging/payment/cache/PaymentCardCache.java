/*
 * Keeps one user's payment cards in memory: a main card list, a separate list of recently added
 * cards, and a selected card. getInstance finds or creates one instance per user scope and stores
 * it in that scope's object map under a static key. Every read and write of the three fields is
 * synchronized on the instance. The lists are never changed in place; each change builds a new
 * immutable list and swaps the reference. Lookups scan by id, and findCard checks the main list
 * before the recent list.
 */
package com.facebook.messaging.payment.cache;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentCard;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

@UserScoped
@ThreadSafe
public class PaymentCardCache implements IHaveUserData {
    // Key under which the per-user instance is stored in the user scope.
    private static volatile Object instanceKey;
    /**
     * Main card list, replaced wholesale by setCards, removeCard and clearAllCards.
     */
    private ImmutableList<PaymentCard> cards = ImmutableList.of();
    /**
     * Recently added cards, kept apart from cards and unique by id; setCards and removeCard leave
     * it unchanged.
     */
    private ImmutableList<PaymentCard> recentCards = ImmutableList.of();
    /**
     * Not checked against either list, so it can name a card that neither list holds.
     */
    private PaymentCard selectedCard;

    /**
     * The injector is not used; the cache needs no dependencies.
     */
    private static PaymentCardCache createInstance(InjectorLike injector) {
        return new PaymentCardCache();
    }

    // Returns the instance for the current user, creating it inside the user scope if needed.
    public static PaymentCardCache getInstance(InjectorLike injector) {
        // The key is created lazily with double-checked locking on the volatile field, so every
        // thread uses the same key object.
        if (instanceKey == null) {
            synchronized (PaymentCardCache.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopes = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
        Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // The scope info is released in the outer finally, on every exit path including the early
        // null return.
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap userData = scopeInfo.getScopedObjects();
            Object instance = userData.get(instanceKey);
            // A stored marker means the factory produced null for this user.
            if (instance == UserScope.NULL_OBJECT) {
                return null;
            }
            if (instance == null) {
                // Enters scope 4, and the finally below restores the scope that was active before,
                // even if creation throws.
                byte previousScope = scopes.enterScope((byte) 4);
                try {
                    // Runs creation under the user scope's own injector, then leaves that scope
                    // before the result is stored.
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    PaymentCardCache created;
                    try {
                        created = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    // putIfAbsent settles races: if another thread stored an instance first, that
                    // one is returned and used, and the one just built is dropped.
                    if (created == null) {
                        instance = (PaymentCardCache) userData.putIfAbsent(instanceKey, UserScope.NULL_OBJECT);
                    } else {
                        instance = (PaymentCardCache) userData.putIfAbsent(instanceKey, created);
                    }
                    // A null from putIfAbsent means this thread's value was stored.
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopes.exitScope(previousScope);
                }
            }
            return (PaymentCardCache) instance;
        } finally {
            scopeInfo.release();
        }
    }

    @Inject
    public PaymentCardCache() {
    }

    @Nullable
    public synchronized PaymentCard getSelectedCard() {
        return this.selectedCard;
    }

    public synchronized void setSelectedCard(PaymentCard card) {
        this.selectedCard = card;
    }

    /**
     * Checks only the main list; a card held only in recentCards gives false.
     */
    public synchronized boolean hasCard(long cardId) {
        return getCard(cardId) != null;
    }

    @Nullable
    public synchronized PaymentCard getCard(long cardId) {
        // Linear scan that returns the first card with a matching id.
        Iterator it = this.cards.iterator();
        while (it.hasNext()) {
            PaymentCard card = (PaymentCard) it.next();
            if (card.getId() == cardId) {
                return card;
            }
        }
        return null;
    }

    public synchronized ImmutableList<PaymentCard> getCards() {
        return this.cards;
    }

    /**
     * Stores the reference as given; recentCards and selectedCard keep their values.
     */
    public synchronized void setCards(ImmutableList<PaymentCard> cards) {
        this.cards = cards;
    }

    public synchronized void removeCard(long cardId) {
        // The selection is cleared before the list is rebuilt, and only when its id matches.
        if (this.selectedCard != null && cardId == this.selectedCard.getId()) {
            clearSelectedCard();
        }
        // Copies every card except those with the id, so all duplicates go; for ids [3, 7, 3],
        // removing 3 leaves [7].
        ImmutableList.Builder<PaymentCard> builder = new ImmutableList.Builder<PaymentCard>();
        Iterator it = this.cards.iterator();
        while (it.hasNext()) {
            PaymentCard paymentCard = (PaymentCard) it.next();
            if (paymentCard.getId() != cardId) {
                builder.add(paymentCard);
            }
        }
        this.cards = builder.build();
    }

    @Nullable
    public synchronized PaymentCard getRecentCard(long cardId) {
        Iterator it = this.recentCards.iterator();
        while (it.hasNext()) {
            PaymentCard paymentCard = (PaymentCard) it.next();
            if (paymentCard.getId() == cardId) {
                return paymentCard;
            }
        }
        return null;
    }

    /**
     * Appends only when no recent card has the same id, so a second card with id 5 is ignored
     * while the first stays.
     */
    public synchronized void addRecentCard(PaymentCard recentPaymentCard) {
        if (getRecentCard(recentPaymentCard.getId()) == null) {
            ImmutableList.Builder<PaymentCard> builder = new ImmutableList.Builder<PaymentCard>();
            builder.addAll(this.recentCards);
            builder.add(recentPaymentCard);
            this.recentCards = builder.build();
        }
    }

    @Nullable
    public synchronized PaymentCard findCard(long cardId) {
        PaymentCard card = getCard(cardId);
        // A card in the main list wins over a recent card with the same id.
        return card == null ? getRecentCard(cardId) : card;
    }

    /**
     * Not synchronized itself, but clearAllCards takes the lock.
     */
    public void clearUserData() {
        clearAllCards();
    }

    public synchronized void clearAllCards() {
        // Empties both lists and then the selection, all under one lock.
        this.cards = ImmutableList.of();
        this.recentCards = ImmutableList.of();
        clearSelectedCard();
    }

    public synchronized void clearSelectedCard() {
        this.selectedCard = null;
    }
}
