/*
 * Maps the experiment's show_single_message string parameter to a config. When the parameter is
 * unset, the value is an empty string, so single-message display is off.
 */
package com.facebook.orca.notify;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class NotificationSingleMessageExperiment implements QuickExperiment<NotificationSingleMessageExperiment$Config> {
    private static NotificationSingleMessageExperiment createInstance(InjectorLike injector) {
        // Stateless, so every getInstance call can return a new object.
        return new NotificationSingleMessageExperiment();
    }

    @Override
    public NotificationSingleMessageExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new NotificationSingleMessageExperiment$Config(quickExperimentParameters.getString("show_single_message", ""));
    }

    public static NotificationSingleMessageExperiment getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public NotificationSingleMessageExperiment() {
    }
}
