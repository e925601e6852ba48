/*
 * Supplies LockScreenNotificationExperiment objects for injection: get delegates to
 * createInstance, which calls the no-argument constructor, so each get call yields a new instance.
 */
package com.facebook.notifications.abtest;

import com.facebook.inject.AbstractProvider;

public final class LockScreenNotificationExperimentAutoProvider extends AbstractProvider<LockScreenNotificationExperiment> {
    @Override
    public LockScreenNotificationExperiment get() {
        return createInstance();
    }

    public LockScreenNotificationExperiment createInstance() {
        return new LockScreenNotificationExperiment();
    }
}
