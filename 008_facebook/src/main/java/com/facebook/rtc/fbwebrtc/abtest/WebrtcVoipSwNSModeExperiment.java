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
public class WebrtcVoipSwNSModeExperiment implements WebrtcNativeExperiment {
    private static volatile WebrtcVoipSwNSModeExperiment instance;

    private static WebrtcVoipSwNSModeExperiment createInstance() {
        return new WebrtcVoipSwNSModeExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }

    public final String getExperimentName() {
        return "voip_sw_ns_mode_exp";
    }

    public static WebrtcVoipSwNSModeExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WebrtcVoipSwNSModeExperiment.class) {
                // A second check under the lock stops two threads that both saw null from each
                // creating an instance.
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
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Public and marked for injection, so an injector can build this type directly. getInstance
     * instead goes through createInstance.
     */
    @Inject
    public WebrtcVoipSwNSModeExperiment() {
    }
}
