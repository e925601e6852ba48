/*
 * Pairs a NeuePeopleTabInvitesExperiment with the quick experiment controller, so callers get the
 * experiment's config in one call. getConfig passes the experiment to the controller's getConfig
 * and returns its result. getInstance builds a new controller on each call, with a fresh
 * experiment and the controller from QuickExperimentControllerImpl.getInstance.
 */
package com.facebook.messaging.invites.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class NeuePeopleTabInvitesExperimentController {
    public final NeuePeopleTabInvitesExperiment experiment;
    private final QuickExperimentController quickExperimentController;

    private static NeuePeopleTabInvitesExperimentController createInstance(InjectorLike injectorLike) {
        return new NeuePeopleTabInvitesExperimentController(NeuePeopleTabInvitesExperiment.getInstance(), QuickExperimentControllerImpl.getInstance(injectorLike));
    }

    @Inject
    public NeuePeopleTabInvitesExperimentController(NeuePeopleTabInvitesExperiment neuePeopleTabInvitesExperiment, QuickExperimentController quickExperimentController) {
        this.experiment = neuePeopleTabInvitesExperiment;
        this.quickExperimentController = quickExperimentController;
    }

    public static NeuePeopleTabInvitesExperimentController getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public final NeuePeopleTabInvitesExperiment$Config getConfig() {
        // The parameters, and any caching of the config, are handled by the controller. The
        // experiment only maps parameters to the config.
        return this.quickExperimentController.getConfig(this.experiment);
    }
}
