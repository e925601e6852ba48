/*
 * Supplies the static map experiment config, whose single setting is a base URL, with the Google
 * Static Maps endpoint as its default.
 */
package com.facebook.maps.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StaticMapQuickExperiment implements QuickExperiment<StaticMapQuickExperiment$Config> {

    @Inject
    public StaticMapQuickExperiment()
    {
    }

    @Override
    public StaticMapQuickExperiment$Config getConfig(QuickExperimentParameters parameters)
    {
        // Delegates to buildConfig, so both methods give the same result for the same parameters.
        return buildConfig(parameters);
    }

    public StaticMapQuickExperiment$Config buildConfig(QuickExperimentParameters parameters)
    {
        // The second argument is the default URL, used when the experiment parameters give no
        // "url" string.
        String config = parameters.getString("url", "http://maps.google.com/maps/api/staticmap");
        return new StaticMapQuickExperiment$Config(config);
    }
}
