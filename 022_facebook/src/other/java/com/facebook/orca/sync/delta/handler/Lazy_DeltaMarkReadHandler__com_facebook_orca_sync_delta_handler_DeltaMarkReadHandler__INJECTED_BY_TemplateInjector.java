/*
 * Postpones resolving DeltaMarkReadHandler until get() is first called. The constructor captures
 * the scope-aware injector and the current scope id. The first get() enters both again, resolves
 * the handler, caches it, and sets the injector field to null. Later calls return the cached
 * handler without taking the lock.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaMarkReadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkReadHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaMarkReadHandler> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * Marks resolution as still pending. Because it is cleared after the handler is assigned, via a
   * volatile write, unlocked readers that see null get the handler.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private DeltaMarkReadHandler handler;

  public Lazy_DeltaMarkReadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkReadHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getCurrentScopeId();
  }

  @Override
  public DeltaMarkReadHandler get() {
    // Only one thread resolves the handler. If getInstance throws, this field remains set and the
    // next call retries.
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.handler = DeltaMarkReadHandler.getInstance(unscopedInjector);
					this.scopedInjector = null;
				} finally {
					// Scopes are exited in reverse order of entry on every path out of the try.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.handler;
  }
}
