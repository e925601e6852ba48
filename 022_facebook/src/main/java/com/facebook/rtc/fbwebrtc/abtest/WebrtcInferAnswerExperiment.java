/*
 * Holds a process-wide WebrtcInferAnswerExperiment, built on the first request with a non-null
 * injector. Its getConfig wraps experiment parameters in a WebrtcNativeExperiment$Config.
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
public class WebrtcInferAnswerExperiment implements WebrtcNativeExperiment {
    private static WebrtcInferAnswerExperiment instance;

    @Inject
    public WebrtcInferAnswerExperiment() {
    }

    /**
     * Synchronizing on the class makes the null check and the build one step, so concurrent first
     * calls share a single instance. Example: getInstance(null) before any build returns null;
     * getInstance(injector) then builds the object; a later getInstance(null) returns that built
     * object.
     */
    public static WebrtcInferAnswerExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (WebrtcInferAnswerExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope
                ScopeSet scopeSet = ScopeSet.get();
                // enterSingletonScope returns a byte, which is handed to exitScope in the outer
                // finally once the inner scope has been left.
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

    /**
     * The injector argument is unused; the constructor takes nothing.
     */
    private static WebrtcInferAnswerExperiment createInstance(InjectorLike injector) {
        return new WebrtcInferAnswerExperiment();
    }

    @Override
    public WebrtcNativeExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }
}
