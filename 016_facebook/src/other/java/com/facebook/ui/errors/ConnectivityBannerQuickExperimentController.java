/*
 * Answers whether the connectivity banner is enabled by reading the shared banner experiment's
 * config through QuickExperimentController. isEnabled asks the controller to refresh the
 * experiment and then reads the config's useBanner flag.
 */
package com.facebook.ui.errors;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class ConnectivityBannerQuickExperimentController {
    private final ConnectivityBannerQuickExperiment quickExperiment;
    private final QuickExperimentController quickExperimentController;

    @Inject
    public ConnectivityBannerQuickExperimentController(ConnectivityBannerQuickExperiment quickExperiment, QuickExperimentController quickExperimentController) {
        this.quickExperiment = quickExperiment;
        this.quickExperimentController = quickExperimentController;
    }

    public ConnectivityBannerQuickExperiment$Config getConfig() {
        // Casts to the config type that ConnectivityBannerQuickExperiment builds from its
        // parameters.
        return (ConnectivityBannerQuickExperiment$Config) this.quickExperimentController.getConfig(this.quickExperiment);
    }

    private void refreshExperiment() {
        this.quickExperimentController.refresh(this.quickExperiment);
    }

    public boolean isEnabled() {
        // The refresh comes before the read, so the config is fetched after any update. It runs on
        // every call, including each connectivity dispatch.
        refreshExperiment();
        return getConfig().useBanner;
    }

    private static ConnectivityBannerQuickExperimentController create(InjectorLike injector) {
        return new ConnectivityBannerQuickExperimentController(ConnectivityBannerQuickExperiment.getInstance(injector), (QuickExperimentController) injector.getInstance(QuickExperimentController.class));
    }

    /**
     * Returns a new controller per call, though each one wraps the same singleton experiment.
     */
    public static ConnectivityBannerQuickExperimentController getInstance(InjectorLike injector) {
        return create(injector);
    }

    public static Lazy<ConnectivityBannerQuickExperimentController> getLazy(InjectorLike injector) {
        return new Lazy_ConnectivityBannerQuickExperimentController__com_facebook_ui_errors_ConnectivityBannerQuickExperimentController__INJECTED_BY_TemplateInjector(injector);
    }
}
