/*
 * Gives callers typed access to the swipe answer experiment through the framework's experiment
 * controller. Both dependencies arrive through the constructor, from injection or from
 * getInstance, which makes a new wrapper with a new experiment on each call. getConfig asks the
 * controller for this experiment's config, and logExposure records exposure for the same
 * experiment.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SwipeAnswerExperimentController {
    private final SwipeAnswerExperiment experiment;
    private final QuickExperimentController quickExperimentController;

    private static SwipeAnswerExperimentController createInstance(InjectorLike injectorLike) {
        return new SwipeAnswerExperimentController(SwipeAnswerExperiment.getInstance(), QuickExperimentControllerImpl.getInstance(injectorLike));
    }

    @Inject
    public SwipeAnswerExperimentController(SwipeAnswerExperiment swipeAnswerExperiment, QuickExperimentController quickExperimentController) {
        this.experiment = swipeAnswerExperiment;
        this.quickExperimentController = quickExperimentController;
    }

    public static SwipeAnswerExperimentController getInstance(InjectorLike injectorLike) {
        return SwipeAnswerExperimentController.createInstance(injectorLike);
    }

    public final SwipeAnswerExperiment$Config getConfig() {
        return this.quickExperimentController.getConfig(this.experiment);
    }

    /**
     * getConfig here does not call this; callers invoke it themselves.
     */
    public final void logExposure() {
        this.quickExperimentController.logExposure(this.experiment);
    }
}
