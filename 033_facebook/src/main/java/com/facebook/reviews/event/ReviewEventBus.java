/*
 * Process-wide event bus for review events, built on FbEventBus with no state of its own.
 * getInstance creates the single instance under a class lock, inside the singleton scope, on the
 * first call with a non-null injector. A null injector only reads the cached value, which may
 * still be null; lazyGet defers that lookup to a scope-aware provider.
 */
package com.facebook.reviews.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewEventBus extends FbEventBus {
	private static ReviewEventBus instance;

	private static ReviewEventBus create(InjectorLike injector) {
		return new ReviewEventBus();
	}

	@Inject
	public ReviewEventBus() {
	}

	public static ReviewEventBus getInstance(@Nullable InjectorLike injector) {
		synchronized (ReviewEventBus.class) {
			if (instance == null && injector != null) {
				ScopeSet scopeSet = ScopeSet.get();
				byte savedScope = scopeSet.getScope();
				SingletonScope singletonScope;
				try {
					singletonScope = injector.getInstance(SingletonScope.class);
					InjectorThreadStack stack = singletonScope.enterScope();
					try {
						instance = create(injector.getInjector());
					} finally {
						singletonScope.exitScope(stack);
					}
				} finally {
					scopeSet.exitScope(savedScope);
				}
				return instance;
			} else {
				return instance;
			}
		}
	}

	public static Lazy<ReviewEventBus> lazyGet(InjectorLike injector) {
		return new Provider_ReviewEventBus__com_facebook_reviews_event_ReviewEventBus__INJECTED_BY_TemplateInjector(injector, true);
	}
}
