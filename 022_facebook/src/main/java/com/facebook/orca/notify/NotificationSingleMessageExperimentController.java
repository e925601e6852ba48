/*
 * Returns the single-message notification config, reading the experiment only in the Messenger
 * product. Other products get the default config, which never shows single messages, and log no
 * exposure. In Messenger each call logs an exposure and then reads the experiment's config.
 */
package com.facebook.orca.notify;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class NotificationSingleMessageExperimentController {
    private final QuickExperimentController quickExperimentController;
    private final NotificationSingleMessageExperiment experiment;
    private final Product product;

    private static NotificationSingleMessageExperimentController createInstance(InjectorLike injector) {
        return new NotificationSingleMessageExperimentController(NotificationSingleMessageExperiment.getInstance(injector), injector.getInstance(QuickExperimentController.class), ProductMethodAutoProvider.getInstance(injector));
    }

    public NotificationSingleMessageExperiment$Config getConfig() {
        NotificationSingleMessageExperiment$Config config;
        // Products other than Messenger skip the experiment entirely.
        if (this.product != Product.MESSENGER) {
            config = NotificationSingleMessageExperiment$Config.getDefault();
        } else {
            // Logged before the config is read, on every call.
            this.quickExperimentController.logExposure(this.experiment);
            config = this.quickExperimentController.getConfig(this.experiment);
        }
        return config;
    }

    public static NotificationSingleMessageExperimentController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public NotificationSingleMessageExperimentController(NotificationSingleMessageExperiment notificationSingleMessageExperiment, QuickExperimentController quickExperimentController, Product product) {
        this.experiment = notificationSingleMessageExperiment;
        this.quickExperimentController = quickExperimentController;
        this.product = product;
    }
}
