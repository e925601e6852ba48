/*
 * Maps quick experiment parameters to a config with one use_msite flag, which defaults to false
 * when the parameter is absent. The class keeps no state, so each getConfig call depends only on
 * its argument.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class LowMemoryMSiteRenderingQuickExperiment implements QuickExperiment<LowMemoryMSiteRenderingQuickExperiment$Config> {
    public final LowMemoryMSiteRenderingQuickExperiment$Config getConfig(QuickExperimentParameters latestParams) {
        return parseConfig(latestParams);
    }

    @Inject
    public LowMemoryMSiteRenderingQuickExperiment() {
    }

    private static LowMemoryMSiteRenderingQuickExperiment$Config parseConfig(QuickExperimentParameters params) {
        return new LowMemoryMSiteRenderingQuickExperiment$Config(params.getBoolean("use_msite", false), (byte) 0);
    }
}
