/*
 * Supplies the "android_video_v35" experiment and builds its config from four parameters: three
 * player switches that all default to false, and an experiment name. getConfig passes the
 * parameters to createConfig, and getInstance lets callers outside injection build an instance.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class VideoNewPlayerExperiment implements QuickExperiment<VideoNewPlayerExperiment$Config> {

    /**
     * Each call builds a new instance; nothing is cached here.
     */
    public static VideoNewPlayerExperiment getInstance() {
        return create();
    }

    private static VideoNewPlayerExperiment create() {
        return new VideoNewPlayerExperiment();
    }

    public final String getExperimentName() {
        return "android_video_v35";
    }

    @Override // com.facebook.abtest.qe.bootstrap.framework.QuickExperiment
    public final VideoNewPlayerExperiment$Config getConfig(QuickExperimentParameters params) {
        return createConfig(params);
    }

    @Inject
    public VideoNewPlayerExperiment() {
    }

    private static VideoNewPlayerExperiment$Config createConfig(QuickExperimentParameters params) {
        // With no "experiment_name" parameter the name is null, so the config can carry a null
        // name.
        String experimentName = params.getString("experiment_name", null);
        boolean useNewPlayer = params.getBoolean("use_new_player", false);
        boolean reusePlayer = params.getBoolean("reuse_player", false);
        boolean useNewUi = params.getBoolean("use_new_ui", false);
        // The constructor takes the three flags first and the name last, which is not the order
        // the values are read above.
        return new VideoNewPlayerExperiment$Config(useNewPlayer, reusePlayer, useNewUi, experimentName);
    }
}
