/*
 * Names the Android echo experiment and hands its complete parameter set to a config object. A
 * single process-wide instance is created on the first getInstance call that has an injector,
 * under the class lock and inside the injector's singleton scope; getConfig does not depend on
 * that instance and builds a new config per call.
 */
package com.facebook.rtc.fbwebrtc.abtest;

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
public class WebrtcEchoExperiment implements QuickExperiment<WebrtcEchoExperiment$Config> {
    private static volatile WebrtcEchoExperiment instance;

    private static WebrtcEchoExperiment createInstance() {
        return new WebrtcEchoExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return WebrtcEchoExperiment.createConfig(quickExperimentParameters);
    }

    /**
     * With no instance yet and a null injector this returns null; callers that may pass null must
     * handle that.
     */
    public static WebrtcEchoExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WebrtcEchoExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // Build the instance inside the singleton scope, then restore the previous scope state.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = WebrtcEchoExperiment.createInstance();
                        } finally {
                            // Leaves the singleton scope in finally so a failure in construction
                            // cannot leave this thread inside it.
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // Then restores the scope state captured before entering, so the caller's
                        // scope is the same afterwards.
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public WebrtcEchoExperiment() {
    }

    private static WebrtcEchoExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcEchoExperiment$Config(quickExperimentParameters);
    }

    public final String getName() {
        return "webrtc_android_echo";
    }
}
