/*
 * Keeps the experiment parameters and reads ns_mode from them on each getNsMode call, falling back
 * to the caller's default.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

public class WebrtcAudioOptionExperiment$Config {
    private QuickExperimentParameters parameters;

    WebrtcAudioOptionExperiment$Config(QuickExperimentParameters parameters) {
        this.parameters = parameters;
    }

    public int getNsMode(int defaultValue) {
        return this.parameters.getInt("ns_mode", defaultValue);
    }
}
