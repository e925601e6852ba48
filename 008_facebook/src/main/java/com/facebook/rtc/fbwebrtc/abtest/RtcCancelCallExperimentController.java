/*
 * Pairs the cancel call experiment with the framework's experiment controller, giving callers a
 * typed config read and an exposure log call that both pass the same experiment object. Instances
 * come from injection, from getInstance, which builds a new wrapper and a new experiment each
 * time, or from getLazy, which defers creation to a generated lazy wrapper over the injector.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class RtcCancelCallExperimentController {
    private final RtcCancelCallExperiment experiment;
    private final QuickExperimentController quickExperimentController;

    private static RtcCancelCallExperimentController createInstance(InjectorLike injectorLike) {
        return new RtcCancelCallExperimentController(RtcCancelCallExperiment.getInstance(), QuickExperimentControllerImpl.getInstance(injectorLike));
    }

    @Inject
    public RtcCancelCallExperimentController(RtcCancelCallExperiment rtcCancelCallExperiment, QuickExperimentController quickExperimentController) {
        this.experiment = rtcCancelCallExperiment;
        this.quickExperimentController = quickExperimentController;
    }

    public static RtcCancelCallExperimentController getInstance(InjectorLike injectorLike) {
        return RtcCancelCallExperimentController.createInstance(injectorLike);
    }

    public final RtcCancelCallExperiment$Config getConfig() {
        return this.quickExperimentController.getConfig(this.experiment);
    }

    public final void logExposure() {
        this.quickExperimentController.logExposure(this.experiment);
    }

    /**
     * For dependents that should not construct the controller up front; the lazy object is built
     * from the given injector only.
     */
    public static Lazy<RtcCancelCallExperimentController> getLazy(InjectorLike injectorLike) {
        return new Lazy_RtcCancelCallExperimentController__com_facebook_rtc_fbwebrtc_abtest_RtcCancelCallExperimentController__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
