/*
 * Builds the fetch strategy config by resolving the experiment controller and the fetch-strategy
 * experiment, then passing both to TypeaheadModule.init, which registers the experiment and reads
 * its config. get uses this provider itself as the injector, getConfig does the same with a given
 * injector, and providerOf returns a lazy Provider instead.
 */
package com.facebook.ui.typeahead;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class TypeaheadFetchStrategyConfigMethodAutoProvider extends AbstractProvider<TypeaheadFetchStrategyConfig> {
    public final TypeaheadFetchStrategyConfig get() {
        return create();
    }

    private TypeaheadFetchStrategyConfig create() {
        return TypeaheadModule.init((QuickExperimentController) QuickExperimentControllerImpl.getInstance(this), TypeaheadFetchStrategyQuickExperiment.getInstance(this));
    }

    private static TypeaheadFetchStrategyConfig provideConfig(InjectorLike injectorLike) {
        return TypeaheadModule.init((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), TypeaheadFetchStrategyQuickExperiment.getInstance(injectorLike));
    }

    public static TypeaheadFetchStrategyConfig getConfig(InjectorLike injectorLike) {
        return provideConfig(injectorLike);
    }

    public static Provider<TypeaheadFetchStrategyConfig> providerOf(InjectorLike injectorLike) {
        // Nothing is built until get is called on the returned provider.
        return new Provider_TypeaheadFetchStrategyConfigMethodAutoProvider__com_facebook_ui_typeahead_TypeaheadFetchStrategyConfig__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
