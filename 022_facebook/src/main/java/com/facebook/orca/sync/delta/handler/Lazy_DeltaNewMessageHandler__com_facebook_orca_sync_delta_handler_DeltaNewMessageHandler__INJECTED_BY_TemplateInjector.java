/*
 * Wraps DeltaNewMessageHandler so it is resolved only when get() is first called, inside the same
 * injector scope and scope id that were current when this wrapper was built. The constructor
 * captures both. get() uses them a single time, stores the handler, and then drops the captured
 * injector so that later calls return the stored handler directly.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaNewMessageHandler__com_facebook_orca_sync_delta_handler_DeltaNewMessageHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaNewMessageHandler> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * Serves as the "not yet resolved" flag. It is cleared only after the handler is assigned, and
   * the volatile write makes that assignment visible to threads that later read null.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private DeltaNewMessageHandler handler;

  public Lazy_DeltaNewMessageHandler__com_facebook_orca_sync_delta_handler_DeltaNewMessageHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  @Override
  public DeltaNewMessageHandler get() {
    // Rechecking under the lock keeps two racing threads from both resolving the handler. An
    // exception from getInstance leaves the flag set, so the next call retries.
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.handler = DeltaNewMessageHandler.getInstance(unscopedInjector);
					this.scopedInjector = null;
				} finally {
					// Each scope is exited in the reverse order it was entered.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.handler;
  }
}
