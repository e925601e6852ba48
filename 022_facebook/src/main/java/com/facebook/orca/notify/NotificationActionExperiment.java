/*
 * Supplies the notification action experiment's settings from experiment parameters. When a
 * parameter is unset, the mute and like actions are on and the mute threshold is 3.
 */
package com.facebook.orca.notify;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class NotificationActionExperiment implements QuickExperiment<NotificationActionExperiment$Config> {
    private static NotificationActionExperiment createInstance(InjectorLike injector) {
        // Holds no state, so each getInstance call returns a fresh but interchangeable object.
        return new NotificationActionExperiment();
    }

    @Override
    public NotificationActionExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new NotificationActionExperiment$Config(quickExperimentParameters.getBoolean("is_mute_enabled", true), quickExperimentParameters.getBoolean("is_like_enabled", true), quickExperimentParameters.getInt("mute_threshold", 3));
    }

    public static NotificationActionExperiment getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public NotificationActionExperiment() {
    }
}
