/*
 * Wraps DeltaPaymentEnableHandler so it is fetched on the first get and cached afterwards. The
 * constructor saves the scope-aware injector and the ScopeSet scope id current at that moment.
 * resolve enters that scope id and the injector's scope around the getInstance call, then restores
 * both.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaPaymentEnableHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentEnableHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaPaymentEnableHandler> {
  private final InjectorLike injector;
  /**
   * Holds a non-null value until resolve succeeds. Its null value then tells every later get to
   * return the cached instance without locking.
   */
  @Nullable
  private volatile ScopeAwareInjector scopeInjector;
  private final byte scopeId;
  private DeltaPaymentEnableHandler instance;

  public Lazy_DeltaPaymentEnableHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPaymentEnableHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeInjector = injector.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  @Override
  public DeltaPaymentEnableHandler get() {
    return resolve();
  }

  private DeltaPaymentEnableHandler resolve() {
    if (scopeInjector != null) {
      // A second check under the lock stops two concurrent callers from both calling getInstance.
      synchronized(this) {
        if (scopeInjector != null) {
          ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector() ;
          ScopeAwareInjector scopeInjector = this.scopeInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte priorScopeId = scopeSet.enterScope(scopeId);
          Object priorScope = scopeInjector.enterScope();
          try {
            instance = com.facebook.messaging.payment.sync.delta.handler.DeltaPaymentEnableHandler.getInstance(unawareInjector);
            // Set to null only once getInstance has returned. A thrown exception leaves it set, so
            // the next get retries.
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
