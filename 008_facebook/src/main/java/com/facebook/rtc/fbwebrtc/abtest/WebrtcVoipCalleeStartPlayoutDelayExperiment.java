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
public class WebrtcVoipCalleeStartPlayoutDelayExperiment implements WebrtcNativeExperiment {
    private static volatile WebrtcVoipCalleeStartPlayoutDelayExperiment instance;

    private static WebrtcVoipCalleeStartPlayoutDelayExperiment createInstance() {
        return new WebrtcVoipCalleeStartPlayoutDelayExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        // Returns a new config object on each call. Nothing is cached in this class, so two calls
        // with the same parameters give two distinct objects.
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }

    public final String getExperimentName() {
        return "voip_callee_start_playout_delay_exp";
    }

    public static WebrtcVoipCalleeStartPlayoutDelayExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WebrtcVoipCalleeStartPlayoutDelayExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; both scopes are restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // Runs after the singleton scope has been left, so the scopes unwind in
                        // reverse order of entry. This also happens when construction throws.
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public WebrtcVoipCalleeStartPlayoutDelayExperiment() {
    }
}
