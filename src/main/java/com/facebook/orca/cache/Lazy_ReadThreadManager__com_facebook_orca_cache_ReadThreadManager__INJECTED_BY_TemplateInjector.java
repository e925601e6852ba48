/*
 * Defers building ReadThreadManager until the first get(), and each later call returns the same
 * object. The constructor captures the scope-aware injector and the ScopeSet scope that are
 * current at construction. The first get() enters both of them again around
 * ReadThreadManager.getInstance, so the object is built in the creator's scope rather than the
 * caller's.
 */
package com.facebook.orca.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Gets ReadThreadManager only on the first get(), inside the scope that was current when this
 * object was constructed.
 */
public class Lazy_ReadThreadManager__com_facebook_orca_cache_ReadThreadManager__INJECTED_BY_TemplateInjector implements Lazy<ReadThreadManager> {
  private final InjectorLike injector;
  private final byte scopeId;
  /**
   * A volatile non-null value means the instance has not been built yet. Because it is nulled
   * after instance is written, a thread that sees null outside the lock also sees the built
   * instance.
   */
  @Nullable private volatile ScopeAwareInjector scopedInjector;
  private ReadThreadManager instance;

  public Lazy_ReadThreadManager__com_facebook_orca_cache_ReadThreadManager__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  @Override
  public ReadThreadManager get() {
    if (this.scopedInjector != null) {
		synchronized (this) {
			if (this.scopedInjector != null) {
				ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
				ScopeAwareInjector previouslyScopedInjector = this.scopedInjector;
				ScopeSet scopes = ScopeSet.get();
				byte previouslyEnteredScope = scopes.enterScope(this.scopeId);
				Object previousScopeState = previouslyScopedInjector.enterScope();

				try {
					this.instance = ReadThreadManager.getInstance(unscopedInjector);
					// This stays set if getInstance throws, so a later get() retries the build.
					this.scopedInjector = null;
				} finally {
					// Both scopes are restored in the finally block, in reverse order of entry,
					// even when the build fails.
					previouslyScopedInjector.exitScope(previousScopeState);
					scopes.exitScope(previouslyEnteredScope);
				}
			}
		}
    }

    return this.instance;
  }
}
