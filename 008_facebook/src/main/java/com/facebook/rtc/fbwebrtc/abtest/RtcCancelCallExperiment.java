/*
 * Describes the quick cancel call experiment and converts its parameters into a config carrying
 * the value stored under cancel_threshold_sec. getInstance returns a fresh object on each call,
 * and the framework invokes getConfig with the parameters it resolved.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class RtcCancelCallExperiment implements QuickExperiment<RtcCancelCallExperiment$Config> {
    private static RtcCancelCallExperiment createInstance() {
        return new RtcCancelCallExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return RtcCancelCallExperiment.createConfig(quickExperimentParameters);
    }

    public static RtcCancelCallExperiment getInstance() {
        return RtcCancelCallExperiment.createInstance();
    }

    @Inject
    public RtcCancelCallExperiment() {
    }

    private static RtcCancelCallExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // No default is supplied here, unlike the other experiments in this package, so the config
        // receives the stored value as it is.
        return new RtcCancelCallExperiment$Config(quickExperimentParameters.getValue("cancel_threshold_sec"));
    }

    public final String getName() {
        return "rtc_quick_cancel_call_experiment";
    }
}
