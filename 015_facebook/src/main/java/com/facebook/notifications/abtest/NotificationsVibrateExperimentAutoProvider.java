/*
 * Supplies NotificationsVibrateExperiment objects for injection: each get call goes through
 * createInstance and builds a new experiment, passing what getInstance returns for FbErrorReporter
 * to its constructor.
 */
package com.facebook.notifications.abtest;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class NotificationsVibrateExperimentAutoProvider extends AbstractProvider<NotificationsVibrateExperiment> {
    @Override
    public NotificationsVibrateExperiment get() {
        return createInstance();
    }

    public NotificationsVibrateExperiment createInstance() {
        return new NotificationsVibrateExperiment(getInstance(FbErrorReporter.class));
    }
}
