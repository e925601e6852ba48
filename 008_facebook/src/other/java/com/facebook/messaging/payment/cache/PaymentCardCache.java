/*
 * Keeps, per user, a selected payment card, a cached card list replaced as a whole by
 * setCachedCards, and a second list grown one card at a time by addCard. Lookups by id search the
 * cached list first, and only getCardByIdOrCards falls back to the added cards. Both lists are
 * immutable and rebuilt on each change, and every public accessor synchronizes on the instance.
 * The selected card has three states: null before any set or clear, absent after a clear, and
 * present after setSelectedCard.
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
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/** Cached returned payment info. */
@ThreadSafe
@UserScoped
public class PaymentCardCache implements IHaveUserData {
  private static volatile Object userScopeKey;

  /**
   * Starts null, not absent, so callers of getSelectedCard and getActiveSelectedCard must handle
   * null until a card is set or cleared.
   */
  private Optional<PaymentCard> selectedCard;

  /**
   * Absent means no list has been set since creation or the last clear; a present empty list means
   * the list is known to be empty.
   */
  private Optional<ImmutableList<PaymentCard>> cachedCards = Optional.absent();

  /** Cards added one at a time; consulted when a card is not found in {@link #cachedCards}. */
  private ImmutableList<PaymentCard> cards = ImmutableList.of();

  private static PaymentCardCache createInstance() {
    return new PaymentCardCache();
  }

  /** Returns the instance for the current user, creating it on first use. */
  public static PaymentCardCache getInstance(InjectorLike injectorLike) {
    if (userScopeKey == null) {
      synchronized (PaymentCardCache.class) {
        if (userScopeKey == null) {
          userScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getUserScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = userScopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(userScopeKey);
      // A stored NULL_VALUE marker makes this return null.
      if (instance == UserScope.NULL_VALUE) {
        return null;
      }
      if (instance == null) {
        byte oldScopes = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          PaymentCardCache created;
          try {
            injectorThreadStack.getCurrentInjector();
            created = createInstance();
          } finally {
            UserScope.exitScope(injectorThreadStack);
          }
          // If another thread stored an instance first, that one is returned and this thread's
          // object is dropped.
          instance = scopedObjects.putIfAbsent(userScopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return (PaymentCardCache) instance;
    } finally {
      userScopeInfo.release();
    }
  }

  @Inject
  public PaymentCardCache() {}

  /**
   * May return null; see selectedCard.
   */
  @Nullable
  public final synchronized Optional<PaymentCard> getSelectedCard() {
    return selectedCard;
  }

  public final synchronized void setSelectedCard(PaymentCard card) {
    this.selectedCard = Optional.of(card);
  }

  /**
   * Searches only cachedCards and returns the first id match; cards added through addCard are not
   * consulted.
   */
  public final synchronized Optional<PaymentCard> getCardById(long cardId) {
    if (cachedCards.isPresent()) {
      for (PaymentCard card : cachedCards.get()) {
        if (card.getId() == cardId) {
          return Optional.of(card);
        }
      }
    }
    return Optional.absent();
  }

  public final synchronized Optional<ImmutableList<PaymentCard>> getCachedCards() {
    return cachedCards;
  }

  public final synchronized void removeCardById(long cardId) {
    // The null check covers the never-selected state; removing the selected card leaves it absent.
    if (selectedCard != null && selectedCard.isPresent() && cardId == selectedCard.get().getId()) {
      clearSelectedCard();
    }

    // Only cachedCards is filtered, and every card with this id is dropped, so removing id 5 from
    // [3, 5, 5] gives [3]. The cards list keeps any card with that id.
    if (cachedCards.isPresent()) {
      ImmutableList.Builder<PaymentCard> newCards = new ImmutableList.Builder<>();
      for (PaymentCard card : cachedCards.get()) {
        if (card.getId() != cardId) {
          newCards.add(card);
        }
      }
      cachedCards = Optional.of(newCards.build());
    }
  }

  public final synchronized void setCachedCards(ImmutableList<PaymentCard> cards) {
    this.cachedCards = Optional.of(cards);
  }

  private Optional<PaymentCard> findCardInCards(long cardId) {
    for (PaymentCard card : cards) {
      if (card.getId() == cardId) {
        return Optional.of(card);
      }
    }
    return Optional.absent();
  }

  public final synchronized void addCard(PaymentCard card) {
    // A card whose id is already in cards is skipped, so adding the same id twice keeps the first
    // card.
    if (!findCardInCards(card.getId()).isPresent()) {
      ImmutableList.Builder<PaymentCard> newCards = new ImmutableList.Builder<>();
      newCards.addAll(cards);
      newCards.add(card);
      cards = newCards.build();
    }
  }

  /**
   * When both lists hold the id, the card from cachedCards is returned.
   */
  public final synchronized Optional<PaymentCard> getCardByIdOrCards(long cardId) {
    Optional<PaymentCard> card = getCardById(cardId);
    if (card.isPresent()) {
      return card;
    }
    return findCardInCards(cardId);
  }

  /**
   * Returns the selected card if it is active, absent if it is absent or not active, and null if no
   * card was ever selected.
   */
  @Nullable
  public final synchronized Optional<PaymentCard> getActiveSelectedCard() {
    if (selectedCard == null) {
      return selectedCard;
    }
    if (!selectedCard.isPresent()) {
      return Optional.absent();
    }
    if (!selectedCard.get().isActive()) {
      return Optional.absent();
    }
    return selectedCard;
  }

  /** Returns the active cached cards, or absent if no cards are cached. */
  public final synchronized Optional<ImmutableList<PaymentCard>> getActiveCachedCards() {
    if (!cachedCards.isPresent()) {
      return Optional.absent();
    }

    // Filters into a new list and leaves cachedCards unchanged; a present list with no active
    // cards yields a present empty list.
    ImmutableList.Builder<PaymentCard> newCards = new ImmutableList.Builder<>();
    for (PaymentCard card : cachedCards.get()) {
      if (card.isActive()) {
        newCards.add(card);
      }
    }
    return Optional.of(newCards.build());
  }

  @Override
  public void clearUserData() {
    clearAll();
  }

  /**
   * Leaves selectedCard absent rather than null, so getSelectedCard returns absent after a clear.
   */
  private synchronized void clearAll() {
    cachedCards = Optional.absent();
    cards = ImmutableList.of();
    clearSelectedCard();
  }

  public final synchronized void clearSelectedCard() {
    selectedCard = Optional.absent();
  }
}
