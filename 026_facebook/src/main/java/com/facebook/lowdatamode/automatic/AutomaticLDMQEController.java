/*
 * On init, reads the automatic low-data-mode experiment's config from the quick experiment
 * controller and records an exposure for it. It then hands selected config fields to
 * ResponseBandwidthManager and DownloadBandwidthManager. Both collaborators arrive through
 * injection and are kept for the object's lifetime.
 */
package com.facebook.lowdatamode.automatic;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.init.INeedInit;
import com.facebook.http.engine.ResponseBandwidthManager;
import com.facebook.http.observer.DownloadBandwidthManager;

import javax.inject.Inject;

public class AutomaticLDMQEController implements INeedInit {
    private final AutomaticLDMQuickExperiment quickExperiment;
    private final QuickExperimentController quickExperimentController;

    @Inject
    public AutomaticLDMQEController(AutomaticLDMQuickExperiment automaticLDMQuickExperiment, QuickExperimentController quickExperimentController) {
        this.quickExperiment = automaticLDMQuickExperiment;
        this.quickExperimentController = quickExperimentController;
    }

    /**
     * init calls applyConfig once. Because applyConfig is public, it can be called again to resend
     * whatever config the controller returns at that moment.
     */
    @Override
    public void init() {
        applyConfig();
    }

    // Pushes the experiment's bandwidth settings into the HTTP bandwidth managers.
    public void applyConfig() {
        // The cast requires the controller to return AutomaticLDMQuickExperiment$Config for this
        // experiment. Any other type throws ClassCastException here.
        AutomaticLDMQuickExperiment$Config config = (AutomaticLDMQuickExperiment$Config) this.quickExperimentController.getConfig(this.quickExperiment);
        // The exposure is logged after the fetch and before any field is read, so it is recorded
        // even if passing the values on then throws.
        this.quickExperimentController.logExposure(this.quickExperiment);
        ResponseBandwidthManager.a(config.n, config.m, config.p, config.r);
        DownloadBandwidthManager.b(config.l);
    }
}
