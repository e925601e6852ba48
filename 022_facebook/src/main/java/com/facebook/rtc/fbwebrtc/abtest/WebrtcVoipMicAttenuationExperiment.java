/*
 * Provides an injectable singleton WebrtcNativeExperiment whose config wraps the raw experiment
 * parameters in WebrtcNativeExperiment$Config; no parameter is read by name here. getConfig
 * forwards to buildConfig. getInstance creates the single instance under the class lock, inside
 * the singleton scope.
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
public class WebrtcVoipMicAttenuationExperiment implements WebrtcNativeExperiment {
    /**
     * Assigned only inside getInstance while holding the class monitor.
     */
    private static WebrtcVoipMicAttenuationExperiment instance;

    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    private static WebrtcVoipMicAttenuationExperiment createInstance(InjectorLike injectorLike) {
        return new WebrtcVoipMicAttenuationExperiment();
    }

    @Inject
    public WebrtcVoipMicAttenuationExperiment() {
    }

    /**
     * Passes the whole parameters object, so WebrtcNativeExperiment$Config decides which keys are
     * read.
     */
    public WebrtcNativeExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }

    // Lazily creates the singleton while the singleton scope is entered.
    public static WebrtcVoipMicAttenuationExperiment getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (WebrtcVoipMicAttenuationExperiment.class) {
            // Returns null when no instance exists yet and the injector is null.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    // Runs even if creation fails, so the scope entered above is always exited.
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }
}
