/*
 * Supplies the injector with a new AutomaticLDMQuickExperimentSpecificationHolder on every provide
 * or createInstance call; the holder takes no dependencies.
 */
package com.facebook.lowdatamode.automatic;

import com.facebook.inject.AbstractProvider;

public final class AutomaticLDMQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<AutomaticLDMQuickExperimentSpecificationHolder> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public AutomaticLDMQuickExperimentSpecificationHolder createInstance() {
        return new AutomaticLDMQuickExperimentSpecificationHolder();
    }
}
