/*
 * Reads an on/off flag, a "preemptiveness" double and a "tracking" string into a config,
 * defaulting to false, 0.0 and null. Unlike the other experiments here, nothing is cached:
 * getInstance builds a fresh object on every call.
 */
package com.facebook.composer.minutiae.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class MinutiaePreemptiveScrollLoadingExperiment implements QuickExperiment<MinutiaePreemptiveScrollLoadingExperiment$Config> {

    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return parseConfig(quickExperimentParameters);
    }

    private static MinutiaePreemptiveScrollLoadingExperiment createInstance(InjectorLike injectorLike) {
        return new MinutiaePreemptiveScrollLoadingExperiment();
    }

    @Inject
    public MinutiaePreemptiveScrollLoadingExperiment() {
    }

    /**
     * No lock, scope handling or null check is involved. Each call returns a distinct object, and
     * the injector is passed along but not used.
     */
    public static MinutiaePreemptiveScrollLoadingExperiment getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public MinutiaePreemptiveScrollLoadingExperiment$Config parseConfig(QuickExperimentParameters quickExperimentParameters) {
        // Parameters with only enabled=true give (true, 0.0, null).
        return new MinutiaePreemptiveScrollLoadingExperiment$Config(quickExperimentParameters.getBoolean("enabled", false), quickExperimentParameters.getDouble("preemptiveness", 0.0d), quickExperimentParameters.getString("tracking", null));
    }
}
