/*
 * Defers building the per-user PaymentTransactionCache until the first get(). It captures the
 * injector's scope-aware injector and the current ScopeSet scope when constructed, then re-enters
 * both around a single call to PaymentTransactionCache.getInstance, so the result is resolved
 * under the scopes that were active when the wrapper was made.
 */
package com.facebook.messaging.payment.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/** ScopeAware template lazy loading for: com.facebook.messaging.payment.cache.PaymentTransactionCache */
public class Lazy_PaymentTransactionCache__com_facebook_messaging_payment_cache_PaymentTransactionCache__INJECTED_BY_TemplateInjector
    implements Lazy<PaymentTransactionCache> {
  private PaymentTransactionCache instance;

  private final InjectorLike injector;

  /**
   * Scope captured at construction; resolve re-enters it so the lookup runs in the creator's scope
   * rather than the caller's.
   */
  private final byte scopeState;

  /**
   * Doubles as the resolved flag: non-null until getInstance returns, then null so later get()
   * calls return instance without taking the lock.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;

  @Override
  public PaymentTransactionCache get() {
    return resolve();
  }

  public Lazy_PaymentTransactionCache__com_facebook_messaging_payment_cache_PaymentTransactionCache__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeState = ScopeSet.get().getScope();
  }

  private PaymentTransactionCache resolve() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet set = ScopeSet.get();
          byte oldScopeState = set.enterScope(scopeState);
          Object previousScope = scopeAwareInjector.enterScope();
          try {
            instance = com.facebook.messaging.payment.cache.PaymentTransactionCache.getInstance(scopeUnawareInjector);
            // Cleared only after getInstance returns; if it throws, the field stays set and the
            // next get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            // Scopes are left in reverse order of entry.
            scopeAwareInjector.exitScope(previousScope);
            set.exitScope(oldScopeState);
          }
        }
      }
    }
    return instance;
  }

}
