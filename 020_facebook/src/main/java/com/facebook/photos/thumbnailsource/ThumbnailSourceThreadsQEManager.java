/*
 * Answers whether foreground threads should be used by asking the quick experiment controller for
 * the threads experiment's config. Each query logs an exposure first and then reads the flag. The
 * manager is a lazily created singleton. When it is first built, its two dependencies, the
 * controller and the threads experiment, are fetched from the application injector.
 */
package com.facebook.photos.thumbnailsource;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThumbnailSourceThreadsQEManager {
    private static ThumbnailSourceThreadsQEManager instance;
    private final QuickExperimentController quickExperimentController;
    private final ThumbnailSourceThreadsQE threadsExperiment;

    /**
     * Receives the application injector from getInstance and gets the experiment through its own
     * singleton accessor rather than constructing a new one.
     */
    private static ThumbnailSourceThreadsQEManager createInstance(InjectorLike injectorLike) {
        return new ThumbnailSourceThreadsQEManager(injectorLike.getInstance(QuickExperimentController.class), ThumbnailSourceThreadsQE.getInstance(injectorLike));
    }

    @Inject
    public ThumbnailSourceThreadsQEManager(QuickExperimentController quickExperimentController, ThumbnailSourceThreadsQE thumbnailSourceThreadsQE) {
        this.quickExperimentController = quickExperimentController;
        this.threadsExperiment = thumbnailSourceThreadsQE;
    }

    /**
     * Logs an exposure on every call, including repeated ones, before reading the config, so a
     * caller that only wants the value still records an exposure.
     */
    public boolean shouldUseForegroundThreads() {
        this.quickExperimentController.logExposure(this.threadsExperiment);
        return this.quickExperimentController.getConfig(this.threadsExperiment).useForegroundThreads;
    }

    /**
     * Created once under the class lock; returns null when no instance exists yet and the injector
     * is null.
     */
    public static ThumbnailSourceThreadsQEManager getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ThumbnailSourceThreadsQEManager.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte b = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(b);
                }
            }
        }
        return instance;
    }
}
