/*
 * Turns the experiment parameters into a Config. Each delay or flag is read under its own key,
 * with the second argument of getLong or getBoolean as the fallback. getInstance and
 * createInstance ignore the injector and return a new instance on every call. getConfig simply
 * delegates to buildConfig.
 */
package com.facebook.feed.ui.itemlistfeedunits.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class HScrollAutoScrollQuickExperiment implements QuickExperiment<HScrollAutoScrollQuickExperiment$Config> {
    public static HScrollAutoScrollQuickExperiment getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    private static HScrollAutoScrollQuickExperiment createInstance(InjectorLike injectorLike) {
        return new HScrollAutoScrollQuickExperiment();
    }

    @Inject
    public HScrollAutoScrollQuickExperiment() {
    }

    public HScrollAutoScrollQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    public HScrollAutoScrollQuickExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // The general offscreen delay falls back to 10000, the variant offscreen delays to 0 and
        // the onscreen delay to 500.
        long offscreenScrollDelay = quickExperimentParameters.getLong("delay_before_offscreen_scroll", 10000L);
        long pymlOffscreenScrollDelay = quickExperimentParameters.getLong("delay_before_pyml_offscreen_scroll", 0L);
        long lppOffscreenScrollDelay = quickExperimentParameters.getLong("delay_before_lpp_offscreen_scroll", 0L);
        long nekoOffscreenScrollDelay = quickExperimentParameters.getLong("delay_before_neko_offscreen_scroll", 0L);
        long onscreenScrollDelay = quickExperimentParameters.getLong("delay_before_onscreen_scroll", 500L);
        // Every flag falls back to false, so auto-scroll, its variants and logging stay off unless
        // the parameters turn them on.
        boolean autoScrollEnabled = quickExperimentParameters.getBoolean("autoscroll_enabled", false);
        boolean pymlAutoScrollEnabled = quickExperimentParameters.getBoolean("pyml_autoscroll_enabled", false);
        boolean lppAutoScrollEnabled = quickExperimentParameters.getBoolean("lpp_autoscroll_enabled", false);
        boolean nekoAutoScrollEnabled = quickExperimentParameters.getBoolean("neko_autoscroll_enabled", false);
        boolean cumulativeMode = quickExperimentParameters.getBoolean("cumulative_mode", false);
        boolean loggingEnabled = quickExperimentParameters.getBoolean("autoscroll_logging_enabled", false);
        // The argument order must match the Config constructor, where loggingEnabled precedes
        // cumulativeMode.
        return new HScrollAutoScrollQuickExperiment$Config(offscreenScrollDelay, pymlOffscreenScrollDelay, lppOffscreenScrollDelay, nekoOffscreenScrollDelay, onscreenScrollDelay, autoScrollEnabled, pymlAutoScrollEnabled, lppAutoScrollEnabled, nekoAutoScrollEnabled, loggingEnabled, cumulativeMode);
    }
}
