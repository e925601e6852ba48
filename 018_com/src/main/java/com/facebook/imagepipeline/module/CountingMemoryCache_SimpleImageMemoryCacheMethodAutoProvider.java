/*
 * Supplies the simple-image CountingMemoryCache by passing a system Clock, the simple-image memory
 * cache params and a MemoryManager to ImagePipelineModule.provideSimpleImageMemoryCache.
 * getCountingMemoryCache holds a single static instance, created under the class lock inside the
 * singleton scope on the first call that has a non-null injector. provide() does not use that
 * instance and instead builds a new cache through this provider each time.
 */
package com.facebook.imagepipeline.module;

import com.facebook.common.memory.MemoryManager;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider extends AbstractProvider<CountingMemoryCache> {
	/**
	 * Written only inside the class-locked block of getCountingMemoryCache; it is null until a
	 * non-null injector arrives there.
	 */
	private static CountingMemoryCache instance;

	@Override
	public Object provide() {
		// Builds a new cache on every call, separate from the static instance.
		return createCountingMemoryCache();
	}

	private static CountingMemoryCache createCountingMemoryCache(InjectorLike injectorLike) {
		return ImagePipelineModule.provideSimpleImageMemoryCache((Clock) SystemClockMethodAutoProvider.getInstance(injectorLike),
				MemoryCacheParams_SimpleImageMemoryCacheMethodAutoProvider.createMemoryCacheParams(injectorLike), MemoryManager.getInstance(injectorLike));
	}

	public CountingMemoryCache createCountingMemoryCache() {
		return ImagePipelineModule.provideSimpleImageMemoryCache((Clock) SystemClockMethodAutoProvider.getInstance(this), MemoryCacheParams_SimpleImageMemoryCacheMethodAutoProvider.createMemoryCacheParams(this), MemoryManager.getInstance(this));
	}

	/**
	 * Returns null while no instance exists and the injector is null; once created, the same cache
	 * is returned whatever injector is passed.
	 */
	public static CountingMemoryCache getCountingMemoryCache(@Nullable InjectorLike injectorLike) {
		synchronized (CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider.class) {
			if (instance == null && injectorLike != null) {
				// Create the singleton inside the singleton scope and restore the previous scope state afterwards.
				ScopeSet scopeSet = ScopeSet.get();
				// Saved so the outer finally can restore the scope state even when creation fails.
				byte savedState = scopeSet.getScope();
				try {
					SingletonScope scope = injectorLike.getInstance(SingletonScope.class);
					InjectorThreadStack stack = scope.enterScope();
					try {
						// Created through the scope-aware injector while the singleton scope is
						// active; the inner finally pairs exitScope with enterScope.
						instance = createCountingMemoryCache(injectorLike.getScopeAwareInjector());
					} finally {
						scope.exitScope(stack);
					}
				} finally {
					scopeSet.exitScope(savedState);
				}
			}
		}
		return instance;
	}
}
