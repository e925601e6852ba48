/*
 * Supplies the paging settings for a digital-goods feed unit experiment. readConfig pulls three
 * integers, start_fetch_offset, fetch_size and ad_limit, out of the experiment parameters and
 * wraps them in a config object, and getConfig simply delegates to it. The class holds no state,
 * so any instance gives the same config for the same parameters.
 */
package com.facebook.feed.ui.itemlistfeedunits.neko;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PaginatedDigitalGoodsFeedUnitQuickExperiment implements QuickExperiment<PaginatedDigitalGoodsFeedUnitQuickExperiment$Config> {
    private static PaginatedDigitalGoodsFeedUnitQuickExperiment createInstance(InjectorLike injectorLike) {
        return new PaginatedDigitalGoodsFeedUnitQuickExperiment();
    }

    /**
     * Each call returns a new instance rather than a shared one.
     */
    public static PaginatedDigitalGoodsFeedUnitQuickExperiment getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public PaginatedDigitalGoodsFeedUnitQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return readConfig(quickExperimentParameters);
    }

    @Inject
    public PaginatedDigitalGoodsFeedUnitQuickExperiment() {
    }

    public PaginatedDigitalGoodsFeedUnitQuickExperiment$Config readConfig(QuickExperimentParameters quickExperimentParameters) {
        // Each key is read with a default argument: 3, 8 and 25, in that order.
        return new PaginatedDigitalGoodsFeedUnitQuickExperiment$Config(quickExperimentParameters.getInt("start_fetch_offset", 3), quickExperimentParameters.getInt("fetch_size", 8), quickExperimentParameters.getInt("ad_limit", 25));
    }
}
