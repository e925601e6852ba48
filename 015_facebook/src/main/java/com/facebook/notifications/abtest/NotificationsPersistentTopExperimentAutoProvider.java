/*
 * Supplies NotificationsPersistentTopExperiment objects for injection: each get call goes through
 * createInstance and builds a new experiment, passing it whatever getInstance returns for
 * FbErrorReporter as its error reporter.
 */
package com.facebook.notifications.abtest;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class NotificationsPersistentTopExperimentAutoProvider extends AbstractProvider<NotificationsPersistentTopExperiment> {
    @Override
    public NotificationsPersistentTopExperiment get() {
        return createInstance();
    }

    public NotificationsPersistentTopExperiment createInstance() {
        return new NotificationsPersistentTopExperiment(getInstance(FbErrorReporter.class));
    }
}
