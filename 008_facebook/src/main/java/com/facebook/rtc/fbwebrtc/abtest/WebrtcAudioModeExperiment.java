/*
 * Names the VoIP audio mode experiment and wraps its full parameter set into a config without
 * picking any key here. One instance per process is kept in a static field: getInstance creates it
 * lazily with double-checked locking inside the injector's singleton scope, and later calls return
 * the stored object.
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
public class WebrtcAudioModeExperiment implements QuickExperiment<WebrtcAudioModeExperiment$Config> {
    /**
     * Read without the lock on the fast path, so it is volatile to make a fully built instance
     * visible to other threads.
     */
    private static volatile WebrtcAudioModeExperiment instance;

    private static WebrtcAudioModeExperiment createInstance() {
        return new WebrtcAudioModeExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return WebrtcAudioModeExperiment.createConfig(quickExperimentParameters);
    }

    @Inject
    public WebrtcAudioModeExperiment() {
    }

    public static WebrtcAudioModeExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WebrtcAudioModeExperiment.class) {
                // Rechecked under the lock because another thread may have created the instance
                // between the first check and acquiring the lock; with a null injector nothing is
                // built and null is returned.
                if (instance == null && injectorLike != null) {
                    // Build the instance inside the singleton scope, then restore the previous scope state.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = WebrtcAudioModeExperiment.createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // Restores the saved scope state even when creation fails, after the
                        // singleton scope has been exited.
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    private static WebrtcAudioModeExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcAudioModeExperiment$Config(quickExperimentParameters);
    }

    public final String getName() {
        return "voip_audio_mode";
    }
}
