/*
 * Describes one quick experiment by name and turns its parameters into a config object holding a
 * single integer read under the key call_button_id. The experiment framework calls getConfig with
 * the parameters it resolved, and the companion controller passes this object to the framework to
 * obtain that config.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class RtcCallButtonIconExperiment implements QuickExperiment<RtcCallButtonIconExperiment$Config> {
    private static RtcCallButtonIconExperiment createInstance() {
        return new RtcCallButtonIconExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return RtcCallButtonIconExperiment.createConfig(quickExperimentParameters);
    }

    /**
     * Builds a new object on every call; no instance is cached here.
     */
    public static RtcCallButtonIconExperiment getInstance() {
        return RtcCallButtonIconExperiment.createInstance();
    }

    @Inject
    public RtcCallButtonIconExperiment() {
    }

    private static RtcCallButtonIconExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // 0 is the default argument given to getInt for call_button_id.
        return new RtcCallButtonIconExperiment$Config(quickExperimentParameters.getInt("call_button_id", 0));
    }

    public final String getName() {
        return "rtc_call_button_universe";
    }
}
