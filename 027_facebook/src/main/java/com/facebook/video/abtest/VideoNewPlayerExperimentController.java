/*
 * Wraps the new-player experiment behind plain boolean queries and an exposure-logging hook. Every
 * method asks the shared QuickExperimentController for the current config of the held experiment,
 * so answers follow whatever the controller returns at call time.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class VideoNewPlayerExperimentController {
    private final VideoNewPlayerExperiment experiment;
    private final QuickExperimentController experimentController;

    public static VideoNewPlayerExperimentController getInstance(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }

    private static VideoNewPlayerExperimentController createFromInjector(InjectorLike injectorLike) {
        // Outside injection, pairs the controller implementation found through the injector with a
        // newly built experiment.
        return new VideoNewPlayerExperimentController(QuickExperimentControllerImpl.getInstance(injectorLike), VideoNewPlayerExperiment.getInstance());
    }

    @Inject
    public VideoNewPlayerExperimentController(QuickExperimentController experimentController, VideoNewPlayerExperiment experiment) {
        this.experimentController = experimentController;
        this.experiment = experiment;
    }

    /**
     * Exposure is logged only when the current config allows exposure logging; otherwise the call
     * does nothing.
     */
    public final void maybeLogExposure() {
        if (this.experimentController.getConfig(this.experiment).isExposureLoggingEnabled()) {
            this.experimentController.logExposure(this.experiment);
        }
    }

    public final boolean isNewPlayerEnabled() {
        // The config is fetched again on every call rather than kept in a field, so two calls can
        // differ if the controller's config changes between them.
        return this.experimentController.getConfig(this.experiment).isNewPlayerEnabled();
    }

    public final boolean isPlayerReuseEnabled() {
        return this.experimentController.getConfig(this.experiment).isPlayerReuseEnabled();
    }

    public final boolean isNewUiEnabled() {
        return this.experimentController.getConfig(this.experiment).isNewUiEnabled();
    }
}
