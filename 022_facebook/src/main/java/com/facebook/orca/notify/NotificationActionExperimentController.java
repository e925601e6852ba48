/*
 * Gives callers the notification action settings, reading the experiment only in the Messenger
 * product. Other products get the config's defaults and log no exposure. Messenger logs an
 * exposure and then reads the experiment's config through the shared quick experiment controller.
 */
package com.facebook.orca.notify;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class NotificationActionExperimentController {
    private final QuickExperimentController quickExperimentController;
    private final NotificationActionExperiment experiment;
    private final Product product;

    private static NotificationActionExperimentController createInstance(InjectorLike injector) {
        return new NotificationActionExperimentController(NotificationActionExperiment.getInstance(injector), injector.getInstance(QuickExperimentController.class), ProductMethodAutoProvider.getInstance(injector));
    }

    public NotificationActionExperiment$Config getConfig() {
        NotificationActionExperiment$Config config;
        // Any product other than Messenger stops here, so no experiment exposure is recorded for
        // it.
        if (this.product != Product.MESSENGER) {
            config = NotificationActionExperiment$Config.getDefault();
        } else {
            // Exposure is recorded on every call, before the config is read.
            this.quickExperimentController.logExposure(this.experiment);
            config = this.quickExperimentController.getConfig(this.experiment);
        }
        return config;
    }

    public static NotificationActionExperimentController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public NotificationActionExperimentController(NotificationActionExperiment notificationActionExperiment, QuickExperimentController quickExperimentController, Product product) {
        this.experiment = notificationActionExperiment;
        this.quickExperimentController = quickExperimentController;
        this.product = product;
    }
}
