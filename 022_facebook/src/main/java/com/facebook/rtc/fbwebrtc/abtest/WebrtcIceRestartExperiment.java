/*
 * Keeps one WebrtcIceRestartExperiment for the whole process, built lazily on the first
 * getInstance call that supplies an injector. It maps experiment parameters to a
 * WebrtcNativeExperiment$Config.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebrtcIceRestartExperiment implements WebrtcNativeExperiment {
    /**
     * Written only inside getInstance's synchronized block, and not reset once built.
     */
    private static WebrtcIceRestartExperiment instance;

    @Inject
    public WebrtcIceRestartExperiment() {
    }

    /**
     * A null injector is allowed: it returns the existing instance, or null if none has been
     * built. The two nested scopes are entered outer then inner and left inner then outer through
     * finally blocks, so a failing constructor still exits both scopes.
     */
    public static WebrtcIceRestartExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (WebrtcIceRestartExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(savedScope);
                }
            }
        }
        return instance;
    }

    private static WebrtcIceRestartExperiment createInstance(InjectorLike injector) {
        return new WebrtcIceRestartExperiment();
    }

    /**
     * Each call gives a new config around the given parameters.
     */
    @Override
    public WebrtcNativeExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }
}
