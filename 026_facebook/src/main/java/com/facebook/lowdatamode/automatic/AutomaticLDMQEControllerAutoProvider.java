/*
 * Builds AutomaticLDMQEController for the injector, pulling the experiment and the quick
 * experiment controller from it; provide and createInstance both construct a new controller on
 * every call.
 */
package com.facebook.lowdatamode.automatic;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

public final class AutomaticLDMQEControllerAutoProvider extends AbstractProvider<AutomaticLDMQEController> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public AutomaticLDMQEController createInstance() {
        return new AutomaticLDMQEController((AutomaticLDMQuickExperiment) getInstance(AutomaticLDMQuickExperiment.class), (QuickExperimentController) getInstance(QuickExperimentController.class));
    }
}
