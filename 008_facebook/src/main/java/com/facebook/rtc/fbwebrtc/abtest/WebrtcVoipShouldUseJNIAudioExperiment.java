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
public class WebrtcVoipShouldUseJNIAudioExperiment implements WebrtcNativeExperiment {
    private static volatile WebrtcVoipShouldUseJNIAudioExperiment instance;

    private static WebrtcVoipShouldUseJNIAudioExperiment createInstance() {
        return new WebrtcVoipShouldUseJNIAudioExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }

    public final String getExperimentName() {
        return "voip_should_use_jni_audio_exp";
    }

    public static WebrtcVoipShouldUseJNIAudioExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WebrtcVoipShouldUseJNIAudioExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; both scopes are restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saved before the singleton scope is entered, so the outer finally can return
                    // the thread's scope to exactly this value.
                    byte previousScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            // Assigned only after construction finishes. If it throws, the field
                            // stays null and a later call can try again.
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

    @Inject
    public WebrtcVoipShouldUseJNIAudioExperiment() {
    }
}
