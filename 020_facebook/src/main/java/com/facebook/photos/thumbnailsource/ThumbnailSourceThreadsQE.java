/*
 * Turns experiment parameters into the threads config: the framework calls getConfig, which
 * delegates to buildConfig to read one boolean flag. The single shared instance comes from
 * getInstance. It is created on the first call that passes a non-null injector, inside the
 * injector's singleton scope.
 */
package com.facebook.photos.thumbnailsource;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThumbnailSourceThreadsQE implements QuickExperiment<ThumbnailSourceThreadsQE$Config> {
    private static ThumbnailSourceThreadsQE instance;

    private static ThumbnailSourceThreadsQE createInstance(InjectorLike injectorLike) {
        return new ThumbnailSourceThreadsQE();
    }

    /**
     * Returns the config as Object to satisfy the interface; the value is exactly what buildConfig
     * produces.
     */
    @Override
    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    @Inject
    public ThumbnailSourceThreadsQE() {
    }

    /**
     * Created once under the class lock from the application injector; a first call with a null
     * injector returns null.
     */
    public static ThumbnailSourceThreadsQE getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ThumbnailSourceThreadsQE.class) {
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

    public ThumbnailSourceThreadsQE$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // A missing "foreground_threads" parameter yields false, so the config is built with the
        // flag off.
        return new ThumbnailSourceThreadsQE$Config(quickExperimentParameters.getBoolean("foreground_threads", false));
    }
}
