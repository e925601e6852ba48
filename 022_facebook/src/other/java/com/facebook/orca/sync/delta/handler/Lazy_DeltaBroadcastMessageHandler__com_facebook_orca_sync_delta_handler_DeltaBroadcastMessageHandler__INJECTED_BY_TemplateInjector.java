/*
 * Resolves DeltaBroadcastMessageHandler on first use rather than when the wrapper is built. It
 * captures the scope-aware injector and the current scope id in the constructor. The first get()
 * re-enters those scopes, fetches the handler and caches it. It then clears the injector field,
 * after which get() just returns the cached handler.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaBroadcastMessageHandler__com_facebook_orca_sync_delta_handler_DeltaBroadcastMessageHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaBroadcastMessageHandler> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * Acts as the pending-resolution marker. Because it is volatile and cleared after the handler is
   * set, a reader that sees null also sees the handler.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private DeltaBroadcastMessageHandler handler;

  public Lazy_DeltaBroadcastMessageHandler__com_facebook_orca_sync_delta_handler_DeltaBroadcastMessageHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getCurrentScopeId();
  }

  @Override
  public DeltaBroadcastMessageHandler get() {
    // The second check under the lock keeps resolution to one thread. If getInstance throws, the
    // marker stays set and a later call retries.
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.handler = DeltaBroadcastMessageHandler.getInstance(unscopedInjector);
					this.scopedInjector = null;
				} finally {
					// Scopes are left in reverse order of entry, even if resolution threw.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.handler;
  }
}
