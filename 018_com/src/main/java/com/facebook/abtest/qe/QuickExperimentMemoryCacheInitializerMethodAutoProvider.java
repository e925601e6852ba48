/*
 * Supplies the memory cache initializer from
 * QuickExperimentClientModule.getMemoryCacheInitializer, built around the
 * QuickExperimentMemoryCacheImpl instance obtained from the injector. The instance path resolves
 * that cache against this provider, and the static fromInjector path resolves it against the
 * injector passed in; unlike the other auto providers here, no getProvider wrapper is offered.
 */
package com.facebook.abtest.qe;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class QuickExperimentMemoryCacheInitializerMethodAutoProvider extends AbstractProvider<QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer> {
    private static QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer computeMemoryCacheInitializer(InjectorLike injectorLike) {
        // The cast is needed because getMemoryCacheInitializer takes the
        // QuickExperimentMemoryCache interface, not the value returned by
        // QuickExperimentMemoryCacheImpl.getInstance.
        return QuickExperimentClientModule.getMemoryCacheInitializer((QuickExperimentMemoryCache) QuickExperimentMemoryCacheImpl.getInstance(injectorLike));
    }

    @Override // com.facebook.inject.AbstractProvider, javax.inject.Provider
    public QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer get() {
        return provideMemoryCacheInitializer();
    }

    public QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer provideMemoryCacheInitializer() {
        return QuickExperimentClientModule.getMemoryCacheInitializer((QuickExperimentMemoryCache) QuickExperimentMemoryCacheImpl.getInstance(this));
    }

    public static QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer fromInjector(InjectorLike injectorLike) {
        return computeMemoryCacheInitializer(injectorLike);
    }
}
