/*
 * Injector module whose provider method registers the fetch-strategy experiment with the
 * controller and returns the config the controller resolves for it; registration always comes
 * before the lookup.
 */
package com.facebook.ui.typeahead;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;

@InjectorModule
public class TypeaheadModule extends AbstractLibraryModule {
    protected void configure() {
        getBinder();
    }

    @ProviderMethod
    static TypeaheadFetchStrategyConfig init(QuickExperimentController quickExperimentController, TypeaheadFetchStrategyQuickExperiment typeaheadFetchStrategyQuickExperiment) {
        quickExperimentController.registerExperiment(typeaheadFetchStrategyQuickExperiment);
        return quickExperimentController.getConfig(typeaheadFetchStrategyQuickExperiment);
    }
}
