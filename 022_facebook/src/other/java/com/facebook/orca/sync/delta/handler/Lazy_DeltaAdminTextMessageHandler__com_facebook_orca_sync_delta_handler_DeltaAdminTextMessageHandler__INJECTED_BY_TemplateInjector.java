/*
 * Defers resolving DeltaAdminTextMessageHandler until get() is first called. The constructor saves
 * the scope-aware injector and the current scope id. The first get() enters both again, resolves
 * the handler once and stores it. It then nulls the saved injector, so later calls simply return
 * the stored handler.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaAdminTextMessageHandler> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * Stays non-null until resolution succeeds. The volatile write that clears it also makes the
   * handler assignment visible to threads reading it without the lock.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private DeltaAdminTextMessageHandler handler;

  public Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getCurrentScopeId();
  }

  @Override
  public DeltaAdminTextMessageHandler get() {
    // Later calls bypass the lock. An exception from getInstance leaves this field set so the next
    // get() retries. If this field was null from construction, null is returned.
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.handler = DeltaAdminTextMessageHandler.getInstance(unscopedInjector);
					this.scopedInjector = null;
				} finally {
					// Both scope entries are undone in reverse order, on success and on failure.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.handler;
  }
}
