/*
 * Caches a photo reminder experiment config for the app and shares one instance through a lazily
 * created singleton. getInstance builds that instance once from the application injector, inside
 * the injector's singleton scope, and then returns it to every caller. clear() drops the cached
 * config so that later readers see no stored value.
 */
package com.facebook.feed.photoreminder;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQECacheForPhotoReminderModule implements AutoQECache {
    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed instance once
     * another thread has published it.
     */
    private static volatile AutoQECacheForPhotoReminderModule instance;
    /**
     * Volatile so that a clear() on one thread is visible to readers on other threads.
     */
    private volatile PhotoReminderQuickExperiment$Config config;
    private Lazy<PhotoReminderQuickExperiment> photoReminderQuickExperiment;
    private final QuickExperimentController quickExperimentController;

    private static AutoQECacheForPhotoReminderModule createInstance(InjectorLike injectorLike) {
        return new AutoQECacheForPhotoReminderModule(QuickExperimentControllerImpl.getInstance(injectorLike), PhotoReminderQuickExperiment.getLazy(injectorLike));
    }

    @Inject
    public AutoQECacheForPhotoReminderModule(QuickExperimentController quickExperimentController, Lazy<PhotoReminderQuickExperiment> lazy) {
        this.quickExperimentController = quickExperimentController;
        this.photoReminderQuickExperiment = lazy;
    }

    public final void clear() {
        this.config = null;
    }

    /**
     * Returns null if no instance exists yet and injectorLike is null; once an instance exists,
     * the argument is ignored.
     */
    public static AutoQECacheForPhotoReminderModule getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (AutoQECacheForPhotoReminderModule.class) {
                // Checked again under the class lock so that two threads racing past the first
                // check build only one instance.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        // The singleton scope is exited in the inner finally before the outer
                        // finally restores the saved scope, so both are undone in reverse order
                        // even if construction throws.
                        InjectorThreadStack injectorThreadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }
}
