/*
 * Turns quick-experiment parameters into a Config holding one flag, read from
 * "prefill_self_header". The experiment object itself holds no state, so every getConfig call
 * builds a new Config from the given parameters.
 */
package com.facebook.timeline.cache.ram;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelineRamCacheExperiment
    implements QuickExperiment<TimelineRamCacheExperiment.Config>
{

    @Override
    public Config getConfig(QuickExperimentParameters parameters)
    {
        return createConfig(parameters);
    }

    @Inject
    public TimelineRamCacheExperiment()
    {
    }

    public Config createConfig(QuickExperimentParameters parameters)
    {
        return new Config(isPrefillSelfHeaderEnabled(parameters));
    }

    private boolean isPrefillSelfHeaderEnabled(QuickExperimentParameters parameters)
    {
        // Defaults to false when the parameter is absent.
        return parameters.getBoolean("prefill_self_header", false);
    }

    public static class Config
    {

        private final boolean prefillSelfHeader;

        Config(boolean flag)
        {
            prefillSelfHeader = flag;
        }
    }
}
