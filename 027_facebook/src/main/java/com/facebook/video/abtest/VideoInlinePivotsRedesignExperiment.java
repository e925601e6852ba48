/*
 * Turns the quick-experiment parameters for the inline pivots redesign into a config object;
 * getConfig hands the parameters to createConfig, which reads a thumbnail size and a like-button
 * flag.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class VideoInlinePivotsRedesignExperiment implements QuickExperiment<VideoInlinePivotsRedesignExperiment$Config> {

    public final String getExperimentName() {
        return "video_inline_pivots_new_design_android";
    }

    @Override // com.facebook.abtest.qe.bootstrap.framework.QuickExperiment
    public final VideoInlinePivotsRedesignExperiment$Config getConfig(QuickExperimentParameters params) {
        return createConfig(params);
    }

    @Inject
    public VideoInlinePivotsRedesignExperiment() {
    }

    private static VideoInlinePivotsRedesignExperiment$Config createConfig(QuickExperimentParameters params) {
        // "thumbnail_size" is compared to "Small" ignoring case, so "SMALL" gives Size.Small while
        // "Large", or a missing value that falls back to "Default", gives Size.Default;
        // "like_button_enabled" is false unless set.
        return new VideoInlinePivotsRedesignExperiment$Config(params.getString("thumbnail_size", "Default").equalsIgnoreCase("Small") ? VideoInlinePivotsRedesignExperiment$Size.Small : VideoInlinePivotsRedesignExperiment$Size.Default, params.getBoolean("like_button_enabled", false));
    }
}
