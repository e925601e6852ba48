/*
 * Names a native WebRTC experiment and wraps its whole parameter set into the shared native config
 * type without reading any key itself. A single instance is kept per process: getInstance creates
 * it lazily under the class lock, inside the injector's singleton scope, and later calls return
 * the stored object.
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
public class RtcCalleeFrontloadIceExperiment implements WebrtcNativeExperiment {
    /**
     * Volatile so the unlocked null check in getInstance sees an instance fully published by
     * another thread.
     */
    private static volatile RtcCalleeFrontloadIceExperiment instance;

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return RtcCalleeFrontloadIceExperiment.createConfig(quickExperimentParameters);
    }

    private static RtcCalleeFrontloadIceExperiment createInstance() {
        return new RtcCalleeFrontloadIceExperiment();
    }

    @Inject
    public RtcCalleeFrontloadIceExperiment() {
    }

    private static WebrtcNativeExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }

    public final String getName() {
        return "rtc_callee_frontload_ice";
    }

    /**
     * Returns null while no instance exists and the injector argument is null, since creation is
     * skipped in that case.
     */
    public static RtcCalleeFrontloadIceExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (RtcCalleeFrontloadIceExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // Build the instance inside the singleton scope, then restore the previous scope state.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = RtcCalleeFrontloadIceExperiment.createInstance();
                        } finally {
                            // Runs in finally so the singleton scope is left even if construction
                            // throws.
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // Restores the scope state saved before entry, after the singleton scope
                        // is exited, undoing the steps in reverse order.
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }
}
