/*
 * Supplies NotificationsListLoadPerfExperiment objects for injection: get delegates to
 * createInstance, which calls the no-argument constructor, so each get call builds a new object.
 */
package com.facebook.notifications.abtest;

import com.facebook.inject.AbstractProvider;

public final class NotificationsListLoadPerfExperimentAutoProvider extends AbstractProvider<NotificationsListLoadPerfExperiment> {
    @Override
    public NotificationsListLoadPerfExperiment get() {
        return createInstance();
    }

    public NotificationsListLoadPerfExperiment createInstance() {
        return new NotificationsListLoadPerfExperiment();
    }
}
