/*
 * Turns quick-experiment parameters into a WebrtcVideoStartParamsExperiment$Config by reading
 * twenty-two named parameters, each with a fixed fallback. A single instance is kept in a static
 * field and created on the first getInstance call that passes a non-null injector. The class holds
 * no instance fields, so every call to buildConfig depends only on its argument. getConfig
 * forwards to buildConfig and returns the typed config as an Object.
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
public class WebrtcVideoStartParamsExperiment implements QuickExperiment<WebrtcVideoStartParamsExperiment$Config> {
    /**
     * Read and written only inside getInstance's synchronized block. Stays null until some call
     * supplies an injector.
     */
    private static WebrtcVideoStartParamsExperiment instance;

    /**
     * Ignores the injector argument, since the constructor takes no dependencies.
     */
    private static WebrtcVideoStartParamsExperiment createInstance(InjectorLike injectorLike) {
        return new WebrtcVideoStartParamsExperiment();
    }

    /**
     * Delegates to buildConfig, so callers that hold only an Object receive the same Config.
     */
    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    // Lazily creates the singleton while the singleton scope is entered.
    public static WebrtcVideoStartParamsExperiment getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (WebrtcVideoStartParamsExperiment.class) {
            // If no instance exists yet and the injector is null, nothing is created and null is
            // returned.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The scopes are entered outer then inner, and the finally blocks exit them inner
                // then outer, so the thread's scope state is restored even if createInstance
                // throws.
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
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        // Later calls return the stored instance without using the injector at all.
        return instance;
    }

    @Inject
    public WebrtcVideoStartParamsExperiment() {
    }

    public WebrtcVideoStartParamsExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // Arguments must follow the Config constructor order. Ints fall back to 0, floats to -1.0f
        // and boosted_networks to null, and the numeric fallbacks all count as unset in the Config
        // accessors.
        return new WebrtcVideoStartParamsExperiment$Config(quickExperimentParameters.getInt("video_send_min_bitrate", 0), quickExperimentParameters.getInt("video_send_start_bitrate", 0), quickExperimentParameters.getInt("video_send_max_bitrate", 0), quickExperimentParameters.getString("boosted_networks", null), quickExperimentParameters.getFloat("start_bitrate_boost_rate", -1.0f), quickExperimentParameters.getInt("video_send_frame_rate", 0), quickExperimentParameters.getInt("video_send_frame_width", 0), quickExperimentParameters.getInt("video_send_frame_height", 0), quickExperimentParameters.getInt("local_video_trigger_no_incoming_audio_ms", 0), quickExperimentParameters.getInt("remote_video_trigger_no_incoming_audio_ms", 0), quickExperimentParameters.getFloat("local_video_trigger_audio_loss_percentage", -1.0f), quickExperimentParameters.getFloat("remote_video_trigger_audio_loss_percentage", -1.0f), quickExperimentParameters.getInt("local_video_resume_test_interval_ms", 0), quickExperimentParameters.getInt("remote_video_resume_test_interval_ms", 0), quickExperimentParameters.getInt("local_video_resume_max_audio_interval_ms", 0), quickExperimentParameters.getInt("remote_video_resume_max_audio_interval_ms", 0), quickExperimentParameters.getFloat("local_video_resume_max_packet_loss", -1.0f), quickExperimentParameters.getFloat("remote_video_resume_max_packet_loss", -1.0f), quickExperimentParameters.getInt("local_video_resume_min_audio_bwe", 0), quickExperimentParameters.getInt("remote_video_resume_min_audio_bwe", 0), quickExperimentParameters.getInt("local_video_resume_throttling_time_ms", 0), quickExperimentParameters.getInt("local_video_resume_throttled_bw_bps", 0));
    }
}
