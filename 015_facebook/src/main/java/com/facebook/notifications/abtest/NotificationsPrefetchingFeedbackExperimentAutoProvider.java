/*
 * Supplies NotificationsPrefetchingFeedbackExperiment objects for injection: get delegates to
 * createInstance, which calls the no-argument constructor, so each get call builds a new object.
 */
package com.facebook.notifications.abtest;

import com.facebook.inject.AbstractProvider;

public final class NotificationsPrefetchingFeedbackExperimentAutoProvider extends AbstractProvider<NotificationsPrefetchingFeedbackExperiment> {
    @Override
    public NotificationsPrefetchingFeedbackExperiment get() {
        return createInstance();
    }

    public NotificationsPrefetchingFeedbackExperiment createInstance() {
        return new NotificationsPrefetchingFeedbackExperiment();
    }
}
