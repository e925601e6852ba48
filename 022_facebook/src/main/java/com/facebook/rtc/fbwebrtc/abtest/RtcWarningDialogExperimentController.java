/*
 * Pairs an RtcWarningDialogExperiment with a QuickExperimentController, so callers can fetch the
 * current config or refresh the experiment without handling either object.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class RtcWarningDialogExperimentController {
    private final RtcWarningDialogExperiment experiment;
    private final QuickExperimentController qexpController;

    /**
     * Each call builds a new controller. The experiment also comes from a getInstance that creates
     * a new object per call, while the QuickExperimentController comes from the injector.
     */
    private static RtcWarningDialogExperimentController createInstance(InjectorLike injector) {
        return new RtcWarningDialogExperimentController(RtcWarningDialogExperiment.getInstance(injector), injector.getInstance(QuickExperimentController.class));
    }

    @Inject
    public RtcWarningDialogExperimentController(RtcWarningDialogExperiment experiment, QuickExperimentController qexpController) {
        this.experiment = experiment;
        this.qexpController = qexpController;
    }

    public static RtcWarningDialogExperimentController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    /**
     * The controller, not this class, turns the experiment into a config.
     */
    public RtcWarningDialogExperiment$Config getConfig() {
        return this.qexpController.getConfig(this.experiment);
    }

    /**
     * Delegates to refresh on the same experiment object that getConfig uses.
     */
    public void resetExperiment() {
        this.qexpController.refresh(this.experiment);
    }
}
