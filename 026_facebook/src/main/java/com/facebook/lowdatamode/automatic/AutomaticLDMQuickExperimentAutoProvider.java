/*
 * Creates a new AutomaticLDMQuickExperiment on every provide or createInstance call, using its
 * no-argument constructor.
 */
package com.facebook.lowdatamode.automatic;

import com.facebook.inject.AbstractProvider;

public final class AutomaticLDMQuickExperimentAutoProvider extends AbstractProvider<AutomaticLDMQuickExperiment> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public AutomaticLDMQuickExperiment createInstance() {
        return new AutomaticLDMQuickExperiment();
    }
}
