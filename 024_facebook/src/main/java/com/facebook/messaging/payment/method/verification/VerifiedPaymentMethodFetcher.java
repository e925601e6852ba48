/*
 * Shares one fetch of the user's cards per Android Context and derives filtered views from it.
 * Each getter first refreshes the shared cardsFuture if it is absent or completed. It then
 * transforms the result on the completing thread into the first verifiable card, the verifiable
 * cards, or the remaining cards. getInstance keeps one instance per context in that context's
 * property bag, or in a static field when the bag is null.
 */
package com.facebook.messaging.payment.method.verification;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;

/**
 * Contextually injected. Fetches the user's cards and provides filtered access to them.
 */
@ContextScoped
public class VerifiedPaymentMethodFetcher {

  // Used when no context property bag is available.
  private static VerifiedPaymentMethodFetcher contextlessInstance;

  /**
   * Identity key under which each context's property bag stores its instance; it is also the lock
   * for lookup and creation.
   */
  private static volatile Object instanceBindingKey;

  private final PaymentProtocolUtil paymentProtocolUtil;
  /**
   * Shared by all getters, so calls made while a fetch is pending reuse the same request.
   */
  private ListenableFuture<FetchPaymentCardsResult> cardsFuture;

  @Inject
  public VerifiedPaymentMethodFetcher(PaymentProtocolUtil paymentProtocolUtil) {
    this.paymentProtocolUtil = paymentProtocolUtil;
  }

  /**
   * Gets a future to return the user's first verifiable card.
   */
  public final ListenableFuture<PaymentCard> getFirstCard() {
    // The resulting future holds null when no fetched card is verifiable.
    fetchCardsIfStale();
    return Futures.transform(
        cardsFuture,
        new Function<FetchPaymentCardsResult, PaymentCard>() {
          @Override
          public PaymentCard apply(FetchPaymentCardsResult fetchPaymentCardsResult) {
            ImmutableList<PaymentCard> cards = fetchPaymentCardsResult.getPaymentCards();
            for (PaymentCard card : cards) {
              if (card.isVerifiable()) {
                return card;
              }
            }
            return null;
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * Gets a future to return the user's verified cards.
   */
  public final ListenableFuture<ImmutableList<PaymentCard>> getVerifiedCards() {
    fetchCardsIfStale();
    Function<FetchPaymentCardsResult, ImmutableList<PaymentCard>> cardsTransformer =
        new Function<FetchPaymentCardsResult, ImmutableList<PaymentCard>>() {
          @Override
          public ImmutableList<PaymentCard> apply(FetchPaymentCardsResult fetchPaymentCardsResult) {
            ImmutableList<PaymentCard> cards = fetchPaymentCardsResult.getPaymentCards();
            ImmutableList.Builder<PaymentCard> verifiedCards = ImmutableList.builder();
            for (PaymentCard card : cards) {
              // Keeps cards whose isVerifiable is true, the same test getFirstCard uses;
              // getUnverifiedCards keeps the rest, so the two lists split the fetched cards
              // between them.
              if (card.isVerifiable()) {
                verifiedCards.add(card);
              }
            }
            return verifiedCards.build();
          }
        };
    return Futures.transform(cardsFuture, cardsTransformer, MoreExecutors.directExecutor());
  }

  /**
   * Gets a future to return the user's unverified cards.
   */
  public final ListenableFuture<ImmutableList<PaymentCard>> getUnverifiedCards() {
    fetchCardsIfStale();
    Function<FetchPaymentCardsResult, ImmutableList<PaymentCard>> cardsTransformer =
        new Function<FetchPaymentCardsResult, ImmutableList<PaymentCard>>() {
          @Override
          public ImmutableList<PaymentCard> apply(FetchPaymentCardsResult fetchPaymentCardsResult) {
            ImmutableList<PaymentCard> cards = fetchPaymentCardsResult.getPaymentCards();
            ImmutableList.Builder<PaymentCard> unverifiedCards = ImmutableList.builder();
            for (PaymentCard card : cards) {
              if (!card.isVerifiable()) {
                unverifiedCards.add(card);
              }
            }
            return unverifiedCards.build();
          }
        };
    return Futures.transform(cardsFuture, cardsTransformer, MoreExecutors.directExecutor());
  }

  /**
   * Starts a new fetch when none exists or the previous one has finished, whether it succeeded or
   * failed. Example: calling getFirstCard and then getVerifiedCards while a fetch is pending sends
   * one request, but a call after completion sends another.
   */
  private void fetchCardsIfStale() {
    // No fetch in progress - fetch the cards
    if (cardsFuture == null ||
        (cardsFuture != null && cardsFuture.isDone())) {
      cardsFuture = paymentProtocolUtil.fetchPaymentCards();
    }
  }

  private static VerifiedPaymentMethodFetcher create(InjectorLike injector) {
    return new VerifiedPaymentMethodFetcher(PaymentProtocolUtil.getInstance(injector));
  }

  /**
   * @param injector The binding injector
   * @return An instance of VerifiedPaymentMethodFetcher that is specific to the current context.
   */
  public static VerifiedPaymentMethodFetcher getInstance(InjectorLike injector) {
    // Double-checked creation, so every thread sees the same key object.
    if (instanceBindingKey == null) {
      synchronized(VerifiedPaymentMethodFetcher.class) {
        if (instanceBindingKey == null) {
          instanceBindingKey = new Object();
        }
      }
    }
    ScopeSet oldSet = ScopeSet.get();
    // The previous scope set is restored in the finally block, even when provisioning throws.
    byte oldScope = oldSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Without a context there is no per-context storage, so ProvisioningException is thrown.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }

      ContextScope scope = injector.getInstance(ContextScope.class);
      PropertyBag contextPropertyBag = ContextScope.getPropertyBag(context);
      VerifiedPaymentMethodFetcher instance;
      // Locking on the shared key makes the read-then-create step atomic, so two threads cannot
      // both create an instance for the same context.
      synchronized (instanceBindingKey) {
        if (contextPropertyBag != null) {
          instance = (VerifiedPaymentMethodFetcher) contextPropertyBag.getProperty(instanceBindingKey);
        } else {
          instance = contextlessInstance;
        }

        if (instance == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Creation runs with the context scope entered so dependencies resolve for this context;
          // the scope is exited in finally even if create throws.
          scope.enterScope(context, threadStack);
          try {
            instance = 
                create(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }

          // The new instance is stored where the lookup above found nothing, so later calls for
          // this context get it back.
          if (contextPropertyBag != null) {
            contextPropertyBag.setProperty(instanceBindingKey, instance);
          } else {
            contextlessInstance = instance;
          }
        }
      }
      return instance;
    } finally {
      oldSet.exitScope(oldScope);
    }
  }
}
