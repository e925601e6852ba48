/*
 * Turns the prefill memory cache experiment's parameters into a config that holds a count.
 */
package com.facebook.feed.data.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedPrefillMemoryCacheExperiment implements QuickExperiment<FeedPrefillMemoryCacheExperiment$Config> {

    @Inject
    public FeedPrefillMemoryCacheExperiment() {
    }

    public FeedPrefillMemoryCacheExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        // A missing count parameter yields 0.
        return new FeedPrefillMemoryCacheExperiment$Config(quickExperimentParameters.getInt("count", 0));
    }
}
