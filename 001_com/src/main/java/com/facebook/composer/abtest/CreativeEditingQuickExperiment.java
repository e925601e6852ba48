/*
 * Builds a CreativeEditingQuickExperiment$Config from two boolean quick-experiment parameters;
 * getConfig is the untyped path and returns the same object createConfig builds.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CreativeEditingQuickExperiment implements QuickExperiment<CreativeEditingQuickExperiment$Config> {
    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    @Inject
    public CreativeEditingQuickExperiment() {
    }

    /**
     * is_enabled and then auto_enhance_on, each false when absent, go to the Config constructor in
     * that order.
     */
    public CreativeEditingQuickExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new CreativeEditingQuickExperiment$Config(quickExperimentParameters.getBoolean("is_enabled", false), quickExperimentParameters.getBoolean("auto_enhance_on", false));
    }
}
