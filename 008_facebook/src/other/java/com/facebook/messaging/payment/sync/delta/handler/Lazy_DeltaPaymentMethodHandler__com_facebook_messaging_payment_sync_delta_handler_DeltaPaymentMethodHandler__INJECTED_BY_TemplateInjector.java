/*
 * Holds off calling DeltaPaymentMethodHandler.getInstance until get is first called, and returns
 * the same object after that. The constructor captures the scope-aware injector and the current
 * ScopeSet scope id. resolve restores that scope context around the lookup and undoes it in
 * finally.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaPaymentMethodHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentMethodHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaPaymentMethodHandler> {
  private final InjectorLike injector;
  /**
   * A non-null value means the handler has not been resolved yet. resolve nulls it on success so
   * later gets skip the lock.
   */
  @Nullable
  private volatile ScopeAwareInjector scopeInjector;
  private final byte scopeId;
  private DeltaPaymentMethodHandler instance;

  public Lazy_DeltaPaymentMethodHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentMethodHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeInjector = injector.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  @Override
  public DeltaPaymentMethodHandler get() {
    return resolve();
  }

  private DeltaPaymentMethodHandler resolve() {
    if (scopeInjector != null) {
      // The check is repeated after taking the lock, so a second thread waiting here finds the
      // work done and returns the stored instance.
      synchronized(this) {
        if (scopeInjector != null) {
          ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector() ;
          ScopeAwareInjector scopeInjector = this.scopeInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte priorScopeId = scopeSet.enterScope(scopeId);
          Object priorScope = scopeInjector.enterScope();
          try {
            instance = com.facebook.messaging.payment.sync.delta.handler.DeltaPaymentMethodHandler.getInstance(unawareInjector);
            // Reached only when getInstance returns normally. After an exception the field keeps
            // its value, and a later get tries the lookup again.
            this.scopeInjector = null;
          } finally {
             scopeInjector.exitScope(priorScope);
            scopeSet.exitScope(priorScopeId);
          }
        }
      }
    }
    return instance;
  }
}
