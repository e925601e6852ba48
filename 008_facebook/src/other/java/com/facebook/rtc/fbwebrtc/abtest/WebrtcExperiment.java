/*
 * Names the android_webrtc experiment for the older info-based framework interface and parses
 * experiment info into its config type. One instance per process is held in a static field,
 * created lazily by getInstance under the class lock within the injector's singleton scope. Unlike
 * the parameter-based experiments in this package, its config comes from parseInfo, which takes
 * QuickExperimentInfo, rather than from getConfig with parameters.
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
     * Volatile so the unlocked check in getInstance sees a fully built instance.
     */
    private static volatile WebrtcExperiment instance;

    private static WebrtcExperiment createInstance() {
        return new WebrtcExperiment();
    }

    /**
     * Builds a new config from the given info on each call; no state of this object is used.
     */
    public final Object parseInfo(QuickExperimentInfo quickExperimentInfo) {
        return WebrtcExperiment.createConfig(quickExperimentInfo);
    }

    public static WebrtcExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WebrtcExperiment.class) {
                // The second check under the lock keeps two threads from creating separate
                // instances; a null injector skips creation and the method returns null.
                if (instance == null && injectorLike != null) {
                    // Build the instance inside the singleton scope, then restore the previous scope state.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = WebrtcExperiment.createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public WebrtcExperiment() {
    }

    private static WebrtcExperiment$WebrtcExperimentConfig createConfig(QuickExperimentInfo quickExperimentInfo) {
        return new WebrtcExperiment$WebrtcExperimentConfig(quickExperimentInfo, (byte) 0);
    }

    public final String getName() {
        return "android_webrtc";
    }
}
