/*
 * Builds the config for the mall slowdown experiment from quick-experiment parameters: getConfig
 * delegates to readConfig, which reads an enabled flag and two integer delays, one for the header
 * and one for the feed.
 */
package com.facebook.groups.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupsMallSlowdownExperiment implements QuickExperiment<GroupsMallSlowdownExperiment$Config> {

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return readConfig(quickExperimentParameters);
    }

    @Inject
    public GroupsMallSlowdownExperiment() {
    }

    private static GroupsMallSlowdownExperiment$Config readConfig(QuickExperimentParameters quickExperimentParameters) {
        // Each missing key falls back to a no-op value: disabled, with zero header delay and zero
        // feed delay.
        return new GroupsMallSlowdownExperiment$Config(quickExperimentParameters.getBoolean("enabled", false), quickExperimentParameters.getInt("header_slowdown_ms", 0), quickExperimentParameters.getInt("feed_slowdown_ms", 0));
    }

    public final String getExperimentName() {
        return "fb4a_mall_slowdown_experiment";
    }
}
