/*
 * Serves the user's payment cards from one shared fetch, in three forms: the primary card, the P2P
 * cards, and all cards filtered by verification. Each getter calls ensureFetchStarted and then
 * maps fetchFuture with a transform on the direct executor. A completed fetch is not cached, so a
 * call made after it finishes sends a new request. The verification flag is read when each result
 * is mapped, not when the fetch starts. getInstance keeps one instance per Android context.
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
import com.facebook.messaging.payment.config.Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsP2pPaymentCardVerificationEnabled;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fetches the user's payment cards, keeping only verified ones when verification is enabled.
 * <p>
 * We run the fetch lazily. Once any card acquisition method is called, the fetch starts.
 * Calls made while a fetch is in flight share it.
 */
@ContextScoped
public class VerifiedPaymentMethodFetcher {
	private final PaymentProtocolUtil paymentProtocolUtil;
	/**
	 * Package-private so the anonymous mappers can read the flag.
	 */
	final Provider<Boolean> isVerificationEnabled;
	/**
	 * Latest fetch; it is replaced only when it is null or already done.
	 */
	private ListenableFuture<FetchPaymentCardsResult> fetchFuture;
	public final ListenableFuture<PaymentCard> getVerifiedCard() {
	  this.ensureFetchStarted();
	  return Futures.transform(this.fetchFuture, new Function<FetchPaymentCardsResult, PaymentCard>() {
	      public PaymentCard apply(FetchPaymentCardsResult fetchPaymentCardsResult) {
		  return this.getVerifiedCardOrNull(fetchPaymentCardsResult);
	       }
	      @Nullable
	      private PaymentCard getVerifiedCardOrNull(FetchPaymentCardsResult result) {
		  PaymentCard card = result.getPrimaryCard();
		  boolean isVerified = card != null && card.isVerified();
		  // With verification enabled, the primary card is returned only if it is verified,
		  // otherwise null. With it disabled, the primary card is returned unchanged and may be
		  // null. For example, an unverified primary card gives null when enabled and the card
		  // itself when disabled.
		  return ((Boolean)VerifiedPaymentMethodFetcher.this.isVerificationEnabled.get()).booleanValue() && !isVerified?null:card;
	       }
	    }, MoreExecutors.directExecutor());
	}
	public final ListenableFuture<ImmutableList<PaymentCard>> getPaymentCards() {
	  this.ensureFetchStarted();
	  Function<FetchPaymentCardsResult, ImmutableList<PaymentCard>> mapper = new Function<FetchPaymentCardsResult, ImmutableList<PaymentCard>>() {
	      public ImmutableList<PaymentCard> apply(FetchPaymentCardsResult result) {
		  // P2P cards are returned as-is, with no verification filter.
		  return result.getP2pCards();
	       }
	    };
	  return Futures.transform(this.fetchFuture, mapper, MoreExecutors.directExecutor());
	}
	public final ListenableFuture<ImmutableList<PaymentCard>> getVerifiedPaymentCards() {
	  this.ensureFetchStarted();
	  Function<FetchPaymentCardsResult, ImmutableList<PaymentCard>> mapper = new Function<FetchPaymentCardsResult, ImmutableList<PaymentCard>>() {
	      public ImmutableList<PaymentCard> apply(FetchPaymentCardsResult result) {
		  return this.filterVerifiedCards(result);
	       }
	      private ImmutableList<PaymentCard> filterVerifiedCards(FetchPaymentCardsResult result) {
		  // Starts from all cards rather than just the P2P ones; filtering applies only when
		  // verification is enabled, and otherwise the whole list is returned.
		  ImmutableList paymentCards = result.getAllCards();
		  if(((Boolean)VerifiedPaymentMethodFetcher.this.isVerificationEnabled.get()).booleanValue()) {
		      ImmutableList.Builder filteredCardsBuilder = new ImmutableList.Builder();
		      Iterator cardIterator = paymentCards.iterator();
		      while(cardIterator.hasNext()) {
			  PaymentCard card = (PaymentCard)cardIterator.next();
			  if(card.isVerified()) {
			      filteredCardsBuilder.add(card);
			   }
		       }
		      paymentCards = filteredCardsBuilder.build();
		   }
		  return paymentCards;
	       }
	    };
	  return Futures.transform(this.fetchFuture, mapper, MoreExecutors.directExecutor());
	}
	private void ensureFetchStarted() {
	  // A done future, including a failed or cancelled one, triggers a new fetch, so a failure is
	  // not kept.
	  if(this.fetchFuture == null || this.fetchFuture.isDone()) {
	      this.fetchFuture = this.paymentProtocolUtil.fetchPaymentCards();
	   }
	}
	private static VerifiedPaymentMethodFetcher create(InjectorLike injector) {
	  return new VerifiedPaymentMethodFetcher(Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider.getProvider(injector), PaymentProtocolUtil.getInstance(injector));
	}
	@Inject
	public VerifiedPaymentMethodFetcher(@IsP2pPaymentCardVerificationEnabled Provider<Boolean> isVerificationEnabled, PaymentProtocolUtil paymentProtocolUtil) {
	  this.isVerificationEnabled = isVerificationEnabled;
	  this.paymentProtocolUtil = paymentProtocolUtil;
	}
	/**
	 * Volatile so the double-checked creation below publishes the key safely to other threads.
	 */
	private static volatile Object scopeKey;
	/**
	 * Single fallback instance used when the context has no property bag.
	 */
	private static VerifiedPaymentMethodFetcher unscopedInstance;
	public static VerifiedPaymentMethodFetcher getInstance(InjectorLike injector) {
	  if(scopeKey == null) {
	      synchronized(VerifiedPaymentMethodFetcher.class) {
		  if(scopeKey == null) {
		      scopeKey = new Object();
		   }
	       }
	   }
	  ScopeSet scopeSet = ScopeSet.get();
	  byte previousScope = scopeSet.enterScope((byte)8);
	  try {
	      Context context = injector.getScopeAwareInjector().getInjector().getContext();
	      // Context-scoped objects need a context to be stored against; without one, provisioning
	      // fails.
	      if(context == null) {
		  throw new ProvisioningException("Called context scoped provider outside of context scope");
	       }
	      ContextScope contextScope = (ContextScope)injector.getInstance(ContextScope.class);
	      PropertyBag contextScopedObjectStore = ContextScope.getPropertyBag(context);
	      // Locking on scopeKey lets only one thread create the instance for a given store; a
	      // second thread finds it already stored.
	      synchronized(scopeKey) {
		  Object objectStore = null;
		  if(contextScopedObjectStore != null) {
		      objectStore = contextScopedObjectStore.getProperty(scopeKey);
		   } else {
		      objectStore = unscopedInstance;
		   }
		  if(objectStore == null) {
		      InjectorThreadStack injectorThreadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
		      // Creation runs inside the context scope so that dependencies are resolved for this
		      // context; the finally block exits the scope even if create throws.
		      contextScope.enterScope(context, injectorThreadStack);
		      try {
			  objectStore = create(injectorThreadStack.getCurrentInjector());
		       } finally {
			  ContextScope.exitScope(injectorThreadStack);
		       }
		      if(contextScopedObjectStore != null) {
			  contextScopedObjectStore.setProperty(scopeKey, objectStore);
		       } else {
			  unscopedInstance = (VerifiedPaymentMethodFetcher)objectStore;
		       }
		   }
		  return (VerifiedPaymentMethodFetcher)objectStore;
	       }
	   } finally {
	      // Restores the previous scope whatever happens in the try block, including the
	      // ProvisioningException above.
	      scopeSet.exitScope(previousScope);
	   }
	}
}
