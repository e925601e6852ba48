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
public class WebrtcVoipSwAGCExperiment implements WebrtcNativeExperiment {
    private static volatile WebrtcVoipSwAGCExperiment instance;

    private static WebrtcVoipSwAGCExperiment createInstance() {
        return new WebrtcVoipSwAGCExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }

    public final String getExperimentName() {
        return "voip_sw_agc_exp";
    }

    public static WebrtcVoipSwAGCExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WebrtcVoipSwAGCExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; both scopes are restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.getScope();
                    try {
                        // Keep the stack returned on entry until the inner finally runs, because
                        // exitScope needs it to unwind this entry.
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
        // Returns null until some call has supplied an injector.
        return instance;
    }

    @Inject
    public WebrtcVoipSwAGCExperiment() {
    }
}
