/*
 * Defers building a SavedCollectionPartDefinition until the first get call and returns that same
 * object on every later call. The constructor records the scope-aware injector and the scope id
 * current at construction. resolveInstance re-enters both, obtains the object through
 * SavedCollectionPartDefinition.getInstance with the scope-unaware injector, then nulls the
 * recorded injector to mark the work done.
 */
package com.facebook.feedplugins.saved.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SavedCollectionPartDefinition__com_facebook_feedplugins_saved_rows_SavedCollectionPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<SavedCollectionPartDefinition> {
	@Override
	public final SavedCollectionPartDefinition get() {
		return resolveInstance();
	}


	private final byte scopeId;
	@Nullable
	private volatile ScopeAwareInjector scopeAwareInjector;
	private final InjectorLike injector;
	private SavedCollectionPartDefinition instance;

	public Lazy_SavedCollectionPartDefinition__com_facebook_feedplugins_saved_rows_SavedCollectionPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
		this.injector = injector;
		scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
		scopeId = ScopeSet.get().getScope();
	}

	private SavedCollectionPartDefinition resolveInstance() {
		if (scopeAwareInjector != null) {
			synchronized (this) {
				if (scopeAwareInjector != null) {
					ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
					ScopeAwareInjector scopeInjector = scopeAwareInjector;
					ScopeSet scopeSet = ScopeSet.get();
					byte oldScopeSet = scopeSet.enterScope(scopeId);
					Object token = scopeInjector.enterScope();
					try {
						instance = SavedCollectionPartDefinition.getInstance((InjectorLike) scopeUnawareInjector);
						// Cleared only after getInstance returns, so if it throws, the next get
						// tries again.
						scopeAwareInjector = null;
					} finally {
						scopeInjector.exitScope(token);
						scopeSet.exitScope(oldScopeSet);
					}
				}
			}
		}
		return instance;
	}
}
