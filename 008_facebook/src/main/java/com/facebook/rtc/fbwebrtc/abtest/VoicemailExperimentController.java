/*
 * Wraps the voicemail experiment together with the framework's experiment controller so callers
 * get its typed config and can record exposure. The constructor takes both parts; getInstance
 * supplies a new experiment and the controller resolved from the injector, while getLazy returns a
 * generated lazy holder built from the injector. getConfig and logExposure each forward the same
 * stored experiment.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class VoicemailExperimentController {
    private final VoicemailExperiment experiment;
    private final QuickExperimentController quickExperimentController;

    private static VoicemailExperimentController createInstance(InjectorLike injectorLike) {
        return new VoicemailExperimentController(VoicemailExperiment.getInstance(), QuickExperimentControllerImpl.getInstance(injectorLike));
    }

    @Inject
    public VoicemailExperimentController(VoicemailExperiment voicemailExperiment, QuickExperimentController quickExperimentController) {
        this.experiment = voicemailExperiment;
        this.quickExperimentController = quickExperimentController;
    }

    public static VoicemailExperimentController getInstance(InjectorLike injectorLike) {
        return VoicemailExperimentController.createInstance(injectorLike);
    }

    public final VoicemailExperiment$Config getConfig() {
        return this.quickExperimentController.getConfig(this.experiment);
    }

    public final void logExposure() {
        this.quickExperimentController.logExposure(this.experiment);
    }

    /**
     * For dependents that should not build the controller up front; the generated class is built
     * from the injector alone.
     */
    public static Lazy<VoicemailExperimentController> getLazy(InjectorLike injectorLike) {
        return new Lazy_VoicemailExperimentController__com_facebook_rtc_fbwebrtc_abtest_VoicemailExperimentController__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
