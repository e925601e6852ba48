/*
 * Pairs the group calling experiment with the quick experiment controller, so callers can read its
 * config and log exposure without handling either directly. provide builds a new controller on
 * each call. It takes the experiment from GroupCallingExperiment.provide and the controller from
 * the injector.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class GroupCallingExperimentController {
    private final GroupCallingExperiment experiment;
    private final QuickExperimentController quickExperimentController;

    private static GroupCallingExperimentController createFromInjector(InjectorLike injector) {
        return new GroupCallingExperimentController(GroupCallingExperiment.provide(), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector));
    }

    @Inject
    public GroupCallingExperimentController(GroupCallingExperiment experiment, QuickExperimentController quickExperimentController) {
        this.experiment = experiment;
        this.quickExperimentController = quickExperimentController;
    }

    public static GroupCallingExperimentController provide(InjectorLike injector) {
        return createFromInjector(injector);
    }

    public final GroupCallingExperiment$Config getConfig() {
        // Delegates to the shared controller with this experiment; the config itself is parsed by
        // GroupCallingExperiment.getConfig from the parameters the controller holds.
        return this.quickExperimentController.getConfig(this.experiment);
    }

    public final void logExposure() {
        // Uses the same experiment object as getConfig, so logged exposures and read configs refer
        // to one experiment.
        this.quickExperimentController.logExposure(this.experiment);
    }
}
