/*
 * Defers resolving DeltaMessageDeleteHandler until get() is first called. The constructor captures
 * the scope-aware injector and the scope id current at that moment. The first get() re-enters
 * both, resolves the handler once and caches it. It then clears the captured injector, which marks
 * resolution as done.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaMessageDeleteHandler__com_facebook_orca_sync_delta_handler_DeltaMessageDeleteHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaMessageDeleteHandler> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * Non-null until the handler is resolved. It is volatile, so a thread that reads null also sees
   * the handler written just before the field was cleared.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private DeltaMessageDeleteHandler handler;

  public Lazy_DeltaMessageDeleteHandler__com_facebook_orca_sync_delta_handler_DeltaMessageDeleteHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  @Override
  public DeltaMessageDeleteHandler get() {
    // Later calls skip the lock entirely. If getInstance throws, this field stays set and the next
    // get() tries again. If no scope-aware injector existed at construction, this branch never
    // runs and null is returned.
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.handler = DeltaMessageDeleteHandler.getInstance(unscopedInjector);
					this.scopedInjector = null;
				} finally {
					// Restores both scopes in reverse order of entry, even when resolution fails.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.handler;
  }
}
