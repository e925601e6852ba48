/*
 * Delays creating DeltaParticipantLeftGroupThreadHandler until get() is first called, while
 * reproducing the injection context of construction time. The constructor stores the scope-aware
 * injector and the current scope id. The first get() re-enters both scopes, obtains the handler
 * through the scope-unaware injector, and keeps it. It then clears the stored injector so that
 * every later get() returns the kept handler without locking or re-entering scopes.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaParticipantLeftGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantLeftGroupThreadHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaParticipantLeftGroupThreadHandler> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * Non-null means the handler has not been fetched yet. Clearing it after the assignment, through
   * a volatile write, lets unlocked readers safely use the handler.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private DeltaParticipantLeftGroupThreadHandler handler;

  public Lazy_DeltaParticipantLeftGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantLeftGroupThreadHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  @Override
  public DeltaParticipantLeftGroupThreadHandler get() {
    // The outer check avoids the lock on the fast path, and the inner check stops a second thread
    // from fetching again. A failed fetch leaves this field set, so the next call retries.
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.handler = DeltaParticipantLeftGroupThreadHandler.getInstance(unscopedInjector);
					this.scopedInjector = null;
				} finally {
					// Exits the injector scope first, then restores the previously entered scope
					// id, mirroring the order of entry.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.handler;
  }
}
