/*
 * Creates one WebrtcExperiment per process on the first request that has an injector. Through the
 * deprecated experiment interface, it wraps a QuickExperimentInfo in a
 * WebrtcExperiment$WebrtcExperimentConfig.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.abtest.qe.framework.DeprecatedQuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebrtcExperiment implements DeprecatedQuickExperiment<WebrtcExperiment$WebrtcExperimentConfig> {
    /**
     * Stays null until a call with a non-null injector builds it.
     */
    private static WebrtcExperiment instance;

    @Inject
    public WebrtcExperiment() {
    }

    /**
     * The lock, null checks and scope handling follow the same order as the other singleton
     * experiments here. The ScopeSet singleton scope is entered, then the SingletonScope, and both
     * are left in reverse order in finally blocks.
     */
    public static WebrtcExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (WebrtcExperiment.class) {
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

    private static WebrtcExperiment createInstance(InjectorLike injector) {
        return new WebrtcExperiment();
    }

    /**
     * The info may be null; the config then answers every getter with its default.
     */
    public WebrtcExperiment$WebrtcExperimentConfig readConfig(QuickExperimentInfo quickExperimentInfo) {
        return new WebrtcExperiment$WebrtcExperimentConfig(quickExperimentInfo);
    }
}
