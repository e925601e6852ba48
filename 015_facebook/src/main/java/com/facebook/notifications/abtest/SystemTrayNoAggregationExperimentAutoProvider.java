/*
 * Supplies SystemTrayNoAggregationExperiment objects for injection: get delegates to
 * createInstance, which calls the no-argument constructor, so each get call builds a new object.
 */
package com.facebook.notifications.abtest;

import com.facebook.inject.AbstractProvider;

public final class SystemTrayNoAggregationExperimentAutoProvider extends AbstractProvider<SystemTrayNoAggregationExperiment> {
    @Override
    public SystemTrayNoAggregationExperiment get() {
        return createInstance();
    }

    public SystemTrayNoAggregationExperiment createInstance() {
        return new SystemTrayNoAggregationExperiment();
    }
}
