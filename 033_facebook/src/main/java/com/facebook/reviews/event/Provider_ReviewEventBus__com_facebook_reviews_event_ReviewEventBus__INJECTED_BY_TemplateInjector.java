/*
 * Lazy provider for the review event bus. get and resolve return the existing singleton when there
 * is one; otherwise they create it through the application's scope-unaware injector. When built
 * with isScoped true, that creation runs inside the application scope-aware injector's scope,
 * which is exited in finally even if creation throws.
 */
package com.facebook.reviews.event;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ReviewEventBus__com_facebook_reviews_event_ReviewEventBus__INJECTED_BY_TemplateInjector implements Lazy<ReviewEventBus>, Provider<ReviewEventBus> {

	private final InjectorLike injector;

	 @Nullable private final ScopeAwareInjector scopeAwareInjector;

	@Override
	public ReviewEventBus get() {
		return resolve();
	}

	Provider_ReviewEventBus__com_facebook_reviews_event_ReviewEventBus__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isScoped) {
		this.injector = injector;
		if (isScoped) {
			scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
		}
		else {
			scopeAwareInjector = null;
		}
	}

	public ReviewEventBus resolve() {
		// A null injector only reads the cached singleton and never creates it, so this is null
		// until the bus has been built.
		ReviewEventBus reviewEventBus = ReviewEventBus.getInstance(null);
		if (reviewEventBus == null) {
			ScopeUnawareInjector unawareInjector = injector.getApplicationInjector().getScopeUnawareInjector();
			if (scopeAwareInjector != null) {
				Object token = scopeAwareInjector.enterScope();
				try {
					reviewEventBus = ReviewEventBus.getInstance(unawareInjector);
				}
				finally {
					scopeAwareInjector.exitScope(token);
				}
			}
			else {
				reviewEventBus = ReviewEventBus.getInstance(unawareInjector);
			}
		}
		return reviewEventBus;
	}

}
