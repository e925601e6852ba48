/*
 * Defers getting the DeltaNewTransferHandler until get is first called, then keeps it. The
 * constructor records the scope-aware injector and the current ScopeSet scope id. resolve
 * re-enters both before calling getInstance, so the lookup runs in the scope that was current when
 * this wrapper was made.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaNewTransferHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaNewTransferHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaNewTransferHandler> {
  private final InjectorLike injector;
  /**
   * Stays non-null until the first successful resolve. Clearing it marks the instance as ready and
   * lets later calls skip the lock.
   */
  @Nullable
  private volatile ScopeAwareInjector scopeInjector;
  private final byte scopeId;
  private DeltaNewTransferHandler instance;

  public Lazy_DeltaNewTransferHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaNewTransferHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeInjector = injector.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  @Override
  public DeltaNewTransferHandler get() {
    return resolve();
  }

  private DeltaNewTransferHandler resolve() {
    if (scopeInjector != null) {
      // Rechecked under the lock, so two threads calling get at once resolve only once.
      synchronized(this) {
        if (scopeInjector != null) {
          ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector() ;
          ScopeAwareInjector scopeInjector = this.scopeInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte priorScopeId = scopeSet.enterScope(scopeId);
          Object priorScope = scopeInjector.enterScope();
          try {
            instance = com.facebook.messaging.payment.sync.delta.handler.DeltaNewTransferHandler.getInstance(unawareInjector);
            // Cleared only after getInstance returns. If it throws, the field stays set and the
            // next get tries again.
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
