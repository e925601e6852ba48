/*
 * Immutable holder for one QuickExperimentParameters set that reads two experiment values from it,
 * a boolean flag and an initial filter name, each looked up with a fallback value.
 */
package com.facebook.photos.creativeediting.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedSwipableFramesAndFiltersExperiment$Config {
    private final QuickExperimentParameters parameters;

    GeneratedSwipableFramesAndFiltersExperiment$Config(QuickExperimentParameters quickExperimentParameters, byte marker) {
        // The byte overload is the one the experiment class calls; it forwards to the private
        // constructor, which only stores the parameters.
        this(quickExperimentParameters);
    }

    private GeneratedSwipableFramesAndFiltersExperiment$Config(QuickExperimentParameters quickExperimentParameters) {
        this.parameters = quickExperimentParameters;
    }

    public final boolean isFiltersEnabled() {
        // Only the parameters reference is kept, so each call performs the lookup again rather
        // than returning a stored result.
        return this.parameters.getBoolean("filters_enabled", false);
    }

    public final String getInitialFilterName(String defaultValue) {
        // The caller chooses the fallback, so different call sites can pass different defaults.
        return this.parameters.getString("initial_filter_name", defaultValue);
    }
}
