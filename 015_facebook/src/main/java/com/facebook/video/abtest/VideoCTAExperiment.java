/*
 * Converts quick-experiment parameters into a VideoCTAExperiment$Config. The untyped getConfig
 * delegates to parseConfig, which reads three keys, each with a default. When no parameters are
 * set, the result has style "plain_text", attachment "carded" and a fade-in of 0.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class VideoCTAExperiment implements QuickExperiment<VideoCTAExperiment$Config> {
    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return parseConfig(quickExperimentParameters);
    }

    @Inject
    public VideoCTAExperiment() {
    }

    public VideoCTAExperiment$Config parseConfig(QuickExperimentParameters parameters) {
        return new VideoCTAExperiment$Config(parameters.getString("full_screen_cta_style", "plain_text"), parameters.getString("video_attachment_style", "carded"), parameters.getInt("full_screen_cta_button_fade_in", 0));
    }
}
