/*
 * Read-only view over the edge-to-edge experiment parameters that exposes two boolean switches,
 * each read on demand and falling back to false.
 */
package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedFeedEdgeToEdgeQuickExperiment$Config {
    private final QuickExperimentParameters parameters;

    /**
     * Package-visible entry used by the experiment class; the byte argument is ignored and only
     * the parameters are kept.
     */
    GeneratedFeedEdgeToEdgeQuickExperiment$Config(QuickExperimentParameters parameters, byte ignored) {
        this(parameters);
    }

    private GeneratedFeedEdgeToEdgeQuickExperiment$Config(QuickExperimentParameters parameters) {
        this.parameters = parameters;
    }

    public final boolean isFeedEnabled() {
        // Reads the feed parameter each time, with false passed as the default.
        return this.parameters.getBoolean("feed", false);
    }

    public final boolean isSnowflakeEnabled() {
        return this.parameters.getBoolean("snowflake", false);
    }
}
