/*
 * Declares one native WebRTC experiment whose name is voip_android_audio_system_restart_exp and
 * whose config wraps the given quick-experiment parameters in a WebrtcNativeExperiment$Config. A
 * single shared instance is kept in a static field and built lazily by getInstance. The first call
 * needs a non-null injector to build it. Once built, later calls return the stored object even
 * when they pass null.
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
public class WebrtcVoipAndroidAudioRestartExperiment implements WebrtcNativeExperiment {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully constructed object once
     * another thread has published it.
     */
    private static volatile WebrtcVoipAndroidAudioRestartExperiment instance;

    private static WebrtcVoipAndroidAudioRestartExperiment createInstance() {
        return new WebrtcVoipAndroidAudioRestartExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcNativeExperiment$Config(quickExperimentParameters);
    }

    public final String getExperimentName() {
        return "voip_android_audio_system_restart_exp";
    }

    public static WebrtcVoipAndroidAudioRestartExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WebrtcVoipAndroidAudioRestartExperiment.class) {
                // Checked again under the lock because another thread may have set the field while
                // this one waited. With a null injector nothing is built, and the method returns
                // whatever the field holds, which can be null.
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

    @Inject
    public WebrtcVoipAndroidAudioRestartExperiment() {
    }
}
