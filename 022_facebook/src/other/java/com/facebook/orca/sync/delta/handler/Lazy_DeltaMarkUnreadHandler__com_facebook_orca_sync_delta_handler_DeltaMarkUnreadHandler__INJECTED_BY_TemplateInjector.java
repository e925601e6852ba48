/*
 * Makes resolution of DeltaMarkUnreadHandler lazy while keeping the injection scope of
 * construction time. The constructor records the scope-aware injector and the current scope id.
 * The first get() re-enters them, resolves the handler once and caches it. It then clears the
 * recorded injector, so every later call simply returns the cached handler.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaMarkUnreadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkUnreadHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaMarkUnreadHandler> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * Non-null while the handler is unresolved. Its volatile clearing, done after the handler is
   * set, makes the handler visible to lock-free readers.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private DeltaMarkUnreadHandler handler;

  public Lazy_DeltaMarkUnreadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkUnreadHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getCurrentScopeId();
  }

  @Override
  public DeltaMarkUnreadHandler get() {
    // The recheck inside the lock stops duplicate resolution. If getInstance throws, this field
    // stays set and a later get() retries. If it was null from the start, null is returned.
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.handler = DeltaMarkUnreadHandler.getInstance(unscopedInjector);
					this.scopedInjector = null;
				} finally {
					// Restores the injector scope and then the prior scope id, even on failure.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.handler;
  }
}
