/*
 * Describes the swipe answer experiment and turns its parameters into a config holding one boolean
 * read under new_answer. getInstance returns a fresh object on every call, and the framework calls
 * getConfig with the parameters it resolved.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class SwipeAnswerExperiment implements QuickExperiment<SwipeAnswerExperiment$Config> {
    private static SwipeAnswerExperiment createInstance() {
        return new SwipeAnswerExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return SwipeAnswerExperiment.createConfig(quickExperimentParameters);
    }

    public static SwipeAnswerExperiment getInstance() {
        return SwipeAnswerExperiment.createInstance();
    }

    @Inject
    public SwipeAnswerExperiment() {
    }

    private static SwipeAnswerExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // false is the default argument given to getBoolean for new_answer.
        return new SwipeAnswerExperiment$Config(quickExperimentParameters.getBoolean("new_answer", false));
    }

    /**
     * Must match the name this experiment is registered under in the specification holder.
     */
    public final String getName() {
        return "rtc_swipe_answer_universe";
    }
}
