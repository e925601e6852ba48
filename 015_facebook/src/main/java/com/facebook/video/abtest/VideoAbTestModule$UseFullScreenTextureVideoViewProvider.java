/*
 * Supplies a Boolean saying whether full-screen video should use a texture view. Below Ice Cream
 * Sandwich it returns false without touching the experiment framework. Otherwise it fetches
 * QuickExperimentController and FullScreenTextureVideoViewExperiment from the injector. It then
 * reads the experiment's config, logs an exposure and returns the config's
 * useFullScreenTextureVideoView value.
 */
package com.facebook.video.abtest;

import android.annotation.SuppressLint;
import android.os.Build;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

@SuppressLint("ExplicitComplexProvider")
class VideoAbTestModule$UseFullScreenTextureVideoViewProvider extends AbstractProvider<Boolean> {
    final VideoAbTestModule module;

    VideoAbTestModule$UseFullScreenTextureVideoViewProvider(VideoAbTestModule videoAbTestModule) {
        this.module = videoAbTestModule;
    }

    @Override
    public Boolean get() {
        return provideUseFullScreenTextureVideoView();
    }

    public Boolean provideUseFullScreenTextureVideoView() {
        // Below API level 14 the experiment is not consulted at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return Boolean.valueOf(false);
        }
        QuickExperimentController quickExperimentController = getInstance(QuickExperimentController.class);
        FullScreenTextureVideoViewExperiment experiment = getInstance(FullScreenTextureVideoViewExperiment.class);
        FullScreenTextureVideoViewExperiment$Config config = quickExperimentController.getConfig(experiment);
        // The exposure is logged only on the API 14 and higher path, after the config is read.
        // Older devices therefore never record an exposure for this experiment.
        quickExperimentController.logExposure(experiment);
        return config.useFullScreenTextureVideoView;
    }
}
