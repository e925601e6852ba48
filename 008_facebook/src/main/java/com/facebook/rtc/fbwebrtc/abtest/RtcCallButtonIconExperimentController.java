/*
 * Wraps one experiment and the shared experiment controller so callers can read the call button
 * config and record exposure without touching the framework directly. Both collaborators arrive
 * through the constructor, either by injection or through getInstance, which builds a fresh
 * wrapper and a fresh experiment on each call. Both getConfig and logExposure forward this same
 * experiment object to the controller.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class RtcCallButtonIconExperimentController {
    private final RtcCallButtonIconExperiment experiment;
    private final QuickExperimentController quickExperimentController;

    private static RtcCallButtonIconExperimentController createInstance(InjectorLike injectorLike) {
        return new RtcCallButtonIconExperimentController(RtcCallButtonIconExperiment.getInstance(), QuickExperimentControllerImpl.getInstance(injectorLike));
    }

    @Inject
    public RtcCallButtonIconExperimentController(RtcCallButtonIconExperiment rtcCallButtonIconExperiment, QuickExperimentController quickExperimentController) {
        this.experiment = rtcCallButtonIconExperiment;
        this.quickExperimentController = quickExperimentController;
    }

    public static RtcCallButtonIconExperimentController getInstance(InjectorLike injectorLike) {
        return RtcCallButtonIconExperimentController.createInstance(injectorLike);
    }

    /**
     * The lookup happens in the framework controller; this method only types the result as the
     * call button config.
     */
    public final RtcCallButtonIconExperiment$Config getConfig() {
        return this.quickExperimentController.getConfig(this.experiment);
    }

    public final void logExposure() {
        this.quickExperimentController.logExposure(this.experiment);
    }
}
