/*
 * Injector-generated provider that hands out DeleteStoryMethod through both Lazy and Provider.
 * Each get first calls DeleteStoryMethod.getInstance with no injector. Only when that returns null
 * does it resolve the instance through the scope-unaware injector, entering the injector scope
 * around that call if the provider was built scope-aware.
 */
package com.facebook.api.feed;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DeleteStoryMethod__com_facebook_api_feed_DeleteStoryMethod__INJECTED_BY_TemplateInjector implements Lazy<DeleteStoryMethod>, Provider<DeleteStoryMethod> {
	private final InjectorLike injector;
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;

	@Override
	public DeleteStoryMethod get() {
		return provideMethod();
	}

	/**
	 * scopeAware is decided once, at construction, and controls whether later lookups run inside
	 * an entered scope.
	 */
	Provider_DeleteStoryMethod__com_facebook_api_feed_DeleteStoryMethod__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
		this.injector = injector;
		if (scopeAware) {
			this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
		} else {
			this.scopeAwareInjector = null;
		}
	}

	private DeleteStoryMethod provideMethod() {
		DeleteStoryMethod methodInstance = null;
		methodInstance = DeleteStoryMethod.getInstance(null);
		if (methodInstance == null) {
			ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
			if (scopeAwareInjector != null) {
				// The previous scope is kept and restored in finally, so it is put back even when
				// getInstance throws.
				Object origScope = scopeAwareInjector.enterScope();
				try {
					methodInstance = DeleteStoryMethod.getInstance(scopeUnawareInjector);
				} finally {
					scopeAwareInjector.exitScope(origScope);
				}
			} else {
				methodInstance = DeleteStoryMethod.getInstance(scopeUnawareInjector);
			}
		}
		return methodInstance;
	}
}
