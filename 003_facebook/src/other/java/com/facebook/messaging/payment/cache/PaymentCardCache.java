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

import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * In-process caching of payment cards
 */
@UserScoped
@ThreadSafe
public class PaymentCardCache implements IHaveUserData{
  /**
   * This object is also the key under which the single instance is stored in each user scope's
   * map. It is created once, lazily, with double-checked locking on the class.
   */
  private static volatile Object _UL_INJECTION_LOCK;
  
  private static PaymentCardCache _UL_createInstance() {
    return new PaymentCardCache();
  }
  /**
   * Returns the one instance for the current user scope and creates it on the first call. Throws
   * ProvisioningException when no scope context is set.
   */
  public static PaymentCardCache _UL__ULTRALIGHT_FACTORY_METHOD(InjectorLike injector) {
    if (_UL_INJECTION_LOCK == null) {
      synchronized(PaymentCardCache.class) {
        if (_UL_INJECTION_LOCK == null) {
          _UL_INJECTION_LOCK = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope scope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = (Context)injector.getInjector().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    // exitScope in the outer finally undoes this, so the scope is left even when creation throws.
    UserScopeInfo scopeInfo = scope.enterScope(context);
    try { 
      ConcurrentMap<Object, Object> scopeStateMap = scopeInfo.getScopedObjects();
      Object r = scopeStateMap.get(_UL_INJECTION_LOCK);
      // The scope stores a sentinel when the provided instance is null
      if (r == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (r == null) {
        byte group = scopeSet.enterScope((byte)4);
        try { 
          InjectorThreadStack injectorStack = scope.enterScope(scopeInfo);
          PaymentCardCache instance;
          try { 
            injectorStack.getCurrentInjector();
            instance = _UL_createInstance();
          } finally {
            UserScope.exitScope(injectorStack);
          }
          // If another thread stored an instance first, that one is returned and this one is
          // dropped, so every caller in the scope shares one cache.
          r = scopeStateMap.putIfAbsent(_UL_INJECTION_LOCK, instance);
          if (r == null) {
            r = instance;
          }
        } finally {
          scopeSet.exitScope(group);
        }
      }
      return (PaymentCardCache) r;
    } finally {
      scopeInfo.release();
    }
  }

  /**
   * All fields are read and written under this object's monitor. Each list is immutable and
   * replaced whole, so a list returned by getCards is not changed later by this class.
   */
  private PaymentCard selectedCard;
  private ImmutableList<PaymentCard> cards;
  private ImmutableList<PaymentCard> pendingCards;

  @Inject
  public PaymentCardCache() {
    // Starts empty rather than null so lookups and iteration need no null check.
    cards = ImmutableList.of();
    pendingCards = ImmutableList.of();
  }

  /**
   * Retrieve the payment card selected for a payment.
   * @return null if no card is currently selected.
   */
  @Nullable
  public final synchronized PaymentCard getSelectedCard() {
    return selectedCard;
  }

  /**
   * Set the selected payment card.
   */
  public final synchronized void setSelectedCard(PaymentCard card) {
    selectedCard = card;
  }

  public final synchronized boolean hasCard(long cardId) {
    return findCardById(cardId) != null;
  }

  /**
   * Find a card in this cache by ID. Returns null if a card does not exist in the cache for the ID.
   */
  @Nullable
  public final synchronized PaymentCard findCardById(long cardId) {
    // Linear scan. If ids repeat, the first match wins.
    for (PaymentCard card : cards) {
      if (card.getId() == cardId) {
        return card;
      }
    }
    return null;
  }

  /**
   * Sets the in-process cache of payment cards.
   */
  public final synchronized void setCards(ImmutableList<PaymentCard> cards) {
    this.cards = cards;
  }

  public final synchronized ImmutableList<PaymentCard> getCards() {
    return cards;
  }

  /**
   * Removes a card from the cache
   */
  public final synchronized void removeCard(long cardId) {
    // Removing the selected card also clears the selection, so it does not keep a card removed
    // here.
    if (selectedCard != null && cardId == selectedCard.getId()) {
      clearSelectedCard();
    }

    // Drops every card with this id. For an unknown id the contents stay the same, but the list is
    // still replaced.
    ImmutableList.Builder<PaymentCard> builder = new ImmutableList.Builder<PaymentCard>();
    for (PaymentCard card : cards) {
      if (card.getId() != cardId) {
        builder.add(card);
      }
    }
    cards = builder.build();
  }

  /**
   * Searches only pendingCards. If ids repeat, the first match wins.
   */
  @Nullable
  private PaymentCard findPendingCardById(long cardId) {
    for (PaymentCard card : pendingCards) {
      if (card.getId() == cardId) {
        return card;
      }
    }
    return null;
  }

  /**
   * Check if a card is in the pendingCards list, and if not, add it there.
   * Note: if a card with the same ID is in the regular cards list, we will still add it
   * to the pending cards list!
   */
  public final synchronized void addPendingCard(PaymentCard card) {
    // Pending cards are deduplicated by id only. A later card with the same id is ignored and the
    // first one is kept.
    if (findPendingCardById(card.getId()) == null) {
      ImmutableList.Builder<PaymentCard> builder = new ImmutableList.Builder<PaymentCard>();
      builder.addAll(pendingCards);
      builder.add(card);
      pendingCards = builder.build();
    }
  }

  /**
   * Fetches the card from either the regular cards list, or the pending cards list.
   */
  @Nullable
  public final synchronized PaymentCard findAnyCardById(long cardId) {
    // The regular list takes precedence. The pending list is consulted only when no regular card
    // has this id.
    PaymentCard card = findCardById(cardId);
    return (card == null) ? findPendingCardById(cardId) : card;
  }

  @Override
  public final void clearUserData() {
    clearAll();
  }

  /**
   * Cards, pending cards and the selection are cleared together under one lock.
   */
  private synchronized void clearAll() {
    cards = ImmutableList.of();
    pendingCards = ImmutableList.of();
    clearSelectedCard();
  }

  public final synchronized void clearSelectedCard() {
    selectedCard = null;
  }
}
