/*
 * Holds per-user, in-memory maps of payment transactions and their info, created once per user
 * scope through getInstance and emptied when user data is cleared. Putting a transaction also
 * stores the info derived from it under the string form of that info's id, so getTransactionInfo
 * can find it. putTransactionInfoForId fills a separate map keyed by numeric id, and only
 * getTransactionInfoById reads that map. Every accessor synchronizes on the instance, so the three
 * HashMaps are only touched under that lock.
 */
package com.facebook.messaging.payment.cache;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.database.model.PaymentTransactionInfo;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/** Caches payment transactions and their info for the current user. */
@ThreadSafe
@UserScoped
public class PaymentTransactionCache implements IHaveUserData {
  /**
   * Lazily created identity key for this class's entry in each user scope's scoped-object map; one
   * key object serves all users.
   */
  private static volatile Object userScopeKey;

  @VisibleForTesting final Map<String, PaymentTransaction> transactionsById = Maps.newHashMap();
  @VisibleForTesting final Map<String, PaymentTransactionInfo> transactionInfoByIdString = Maps.newHashMap();
  @VisibleForTesting final Map<Long, PaymentTransactionInfo> transactionInfoById = Maps.newHashMap();

  private static PaymentTransactionCache createInstance() {
    return new PaymentTransactionCache();
  }

  /** Returns the instance for the current user, creating it on first use. */
  public static PaymentTransactionCache getInstance(InjectorLike injectorLike) {
    // Checked again under the class lock so concurrent first callers agree on a single key object.
    if (userScopeKey == null) {
      synchronized (PaymentTransactionCache.class) {
        if (userScopeKey == null) {
          userScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
    // The user scope is looked up from a context; without one, no instance can be found or made.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = userScopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(userScopeKey);
      // A NULL_VALUE marker stored in the scoped map makes this return null instead of creating an
      // instance.
      if (instance == UserScope.NULL_VALUE) {
        return null;
      }
      if (instance == null) {
        // Enters scope flag 4 around creation and restores the previous flags in finally, even if
        // creation throws.
        byte oldScopes = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          PaymentTransactionCache created;
          try {
            injectorThreadStack.getCurrentInjector();
            created = createInstance();
          } finally {
            UserScope.exitScope(injectorThreadStack);
          }
          // If another thread stored an instance first, putIfAbsent returns it and that instance
          // is used; this thread's object is dropped.
          instance = scopedObjects.putIfAbsent(userScopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return (PaymentTransactionCache) instance;
    } finally {
      // Released on every path, including the NULL_VALUE return and exceptions.
      userScopeInfo.release();
    }
  }

  @Inject
  public PaymentTransactionCache() {}

  public final synchronized void putTransaction(PaymentTransaction transaction) {
    transactionsById.put(transaction.getId(), transaction);

    // Derived info goes only into the string-keyed map; transactionInfoById is not updated here.
    PaymentTransactionInfo info = PaymentTransactionInfo.fromTransaction(transaction);
    putTransactionInfo(info);
  }

  @Nullable
  public final synchronized PaymentTransaction getTransaction(String transactionIdString) {
    return transactionsById.get(transactionIdString);
  }

  /** Saves the info keyed by the string form of its id. */
  public final synchronized void putTransactionInfo(PaymentTransactionInfo info) {
    // For example, info with id 42 is stored under "42", which is the string getTransactionInfo
    // must be given.
    transactionInfoByIdString.put(String.valueOf(info.getId()), info);
  }

  /** Looks up transaction info saved by {@link #putTransactionInfo(PaymentTransactionInfo)}. */
  @Nullable
  public final synchronized PaymentTransactionInfo getTransactionInfo(String idString) {
    return transactionInfoByIdString.get(idString);
  }

  public final synchronized void putTransactionInfoForId(long id, PaymentTransactionInfo info) {
    // The numeric id must equal the info's secondary id as text, e.g. id 7 needs secondary id "7";
    // otherwise IllegalArgumentException is thrown and nothing is stored.
    Preconditions.checkArgument(String.valueOf(id).equals(info.getSecondaryId()));
    transactionInfoById.put(id, info);
  }

  public final synchronized Optional<PaymentTransactionInfo> getTransactionInfoById(long id) {
    return Optional.fromNullable(transactionInfoById.get(id));
  }

  @Override
  public void clearUserData() {
    clearCaches();
  }

  /**
   * Empties all three maps under the instance lock, so synchronized readers never see a partly
   * cleared cache.
   */
  private synchronized void clearCaches() {
    transactionsById.clear();
    transactionInfoByIdString.clear();
    transactionInfoById.clear();
  }

  /**
   * The wrapper calls getInstance on its first get() and reuses that result afterwards.
   */
  public static Lazy<PaymentTransactionCache> getLazy(InjectorLike injectorLike) {
    return new Lazy_PaymentTransactionCache__com_facebook_messaging_payment_cache_PaymentTransactionCache__INJECTED_BY_TemplateInjector(injectorLike);
  }
}
