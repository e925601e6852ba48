/*
 * Defines the "lead_gen_universe" quick experiment. Unlike the singleton experiments, each
 * instance is created with an assisted Boolean that decides whether getConfig reads the experiment
 * parameters or returns a fixed default config.
 */
package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

public class LeadGenExperiment implements QuickExperiment<LeadGenExperiment$Config> {
    private boolean useDefaultConfig;

    public final String getExperimentName() {
        return "lead_gen_universe";
    }

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    @Inject
    public LeadGenExperiment(@Assisted Boolean useDefaultConfig) {
        // The Boolean is unboxed here, so a null argument throws a NullPointerException.
        this.useDefaultConfig = useDefaultConfig.booleanValue();
    }

    private LeadGenExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // The experiment parameters are ignored when defaults are forced.
        if (this.useDefaultConfig) {
            // These values match the fallbacks the parameter path passes below: both flags false
            // and form_style "screen_with_greyout".
            return new LeadGenExperiment$Config(false, false, "screen_with_greyout");
        }
        boolean closerSecureText = quickExperimentParameters.getBoolean("closer_secure_text", false);
        boolean hasAttachmentImageAsBackground = quickExperimentParameters.getBoolean("has_attachment_image_as_background", false);
        return new LeadGenExperiment$Config(closerSecureText, hasAttachmentImageAsBackground, quickExperimentParameters.getString("form_style", "screen_with_greyout"));
    }
}
