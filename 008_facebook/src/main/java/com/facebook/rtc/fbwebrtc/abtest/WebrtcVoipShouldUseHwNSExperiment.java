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
public class WebrtcVoipShouldUseHwNSExperiment implements WebrtcNativeExperiment {
    private static volatile WebrtcVoipShouldUseHwNSExperiment instance;

    private static WebrtcVoipShouldUseHwNSExperiment createInstance() {
        return new WebrtcVoipShouldUseHwNSExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }

    public final String getExperimentName() {
        return "voip_should_use_hw_ns_exp";
    }

    public static WebrtcVoipShouldUseHwNSExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Fast path: once the field is set, callers return it without taking the class lock.
        if (instance == null) {
            synchronized (WebrtcVoipShouldUseHwNSExperiment.class) {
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
        // Null if no call so far has passed a non-null injector. For example, a first call with
        // null returns null and leaves the field empty for the next caller.
        return instance;
    }

    @Inject
    public WebrtcVoipShouldUseHwNSExperiment() {
    }
}
