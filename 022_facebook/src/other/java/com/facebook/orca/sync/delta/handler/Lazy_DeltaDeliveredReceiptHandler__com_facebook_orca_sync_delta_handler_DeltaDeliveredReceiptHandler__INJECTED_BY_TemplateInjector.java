/*
 * Wraps DeltaDeliveredReceiptHandler so it is created lazily, inside the scope context that
 * existed when this wrapper was constructed. The constructor keeps the scope-aware injector and
 * the scope id. The first get() re-enters both, resolves and caches the handler, and clears the
 * injector field. Every later call then returns the cached handler without locking.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaDeliveredReceiptHandler__com_facebook_orca_sync_delta_handler_DeltaDeliveredReceiptHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaDeliveredReceiptHandler> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * Non-null until the handler is cached. The volatile clear publishes the earlier handler write
   * to readers outside the lock.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private DeltaDeliveredReceiptHandler handler;

  public Lazy_DeltaDeliveredReceiptHandler__com_facebook_orca_sync_delta_handler_DeltaDeliveredReceiptHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getCurrentScopeId();
  }

  @Override
  public DeltaDeliveredReceiptHandler get() {
    // Double-checked locking lets only one thread resolve the handler. A failure leaves this field
    // non-null so get() tries again. If no scope-aware injector was captured, get() returns null.
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.handler = DeltaDeliveredReceiptHandler.getInstance(unscopedInjector);
					this.scopedInjector = null;
				} finally {
					// Undoes the injector scope, then the scope id, whether resolution succeeded
					// or not.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.handler;
  }
}
