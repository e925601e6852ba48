/*
 * Provides a single WebrtcConnectionExperiment for the process, created on the first request that
 * has an injector. It turns experiment parameters into a WebrtcNativeExperiment$Config.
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
public class WebrtcConnectionExperiment implements WebrtcNativeExperiment {
    private static WebrtcConnectionExperiment instance;

    @Inject
    public WebrtcConnectionExperiment() {
    }

    /**
     * Holding the class lock across the check and the assignment keeps two threads from each
     * building an instance. A call with a null injector before any build returns null.
     */
    public static WebrtcConnectionExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (WebrtcConnectionExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // The injector's getInjector result is passed in, though createInstance
                        // does not use it.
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

    private static WebrtcConnectionExperiment createInstance(InjectorLike injector) {
        return new WebrtcConnectionExperiment();
    }

    /**
     * The parameters are wrapped as they are; reading individual values is left to the config.
     */
    @Override
    public WebrtcNativeExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }
}
