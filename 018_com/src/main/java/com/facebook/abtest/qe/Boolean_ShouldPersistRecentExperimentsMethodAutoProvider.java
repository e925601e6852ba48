/*
 * Supplies the Boolean from QuickExperimentClientModule.shouldPersistRecentExperiments, which
 * takes no arguments, so the injector handed to fromInjector is unused and every path makes the
 * same call. getProvider returns a wrapper built with isScoped false, so that wrapper calls
 * fromInjector on each get without entering any scope.
 */
package com.facebook.abtest.qe;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_ShouldPersistRecentExperimentsMethodAutoProvider extends AbstractProvider<Boolean> {
    private static Boolean computeShouldPersist(InjectorLike injectorLike) {
        return QuickExperimentClientModule.shouldPersistRecentExperiments();
    }

    @Override // com.facebook.inject.AbstractProvider, javax.inject.Provider
    public Boolean get() {
        return provideShouldPersist();
    }

    public Boolean provideShouldPersist() {
        return QuickExperimentClientModule.shouldPersistRecentExperiments();
    }

    public static Boolean fromInjector(InjectorLike injectorLike) {
        return computeShouldPersist(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_ShouldPersistRecentExperimentsMethodAutoProvider__java_lang_Boolean__com_facebook_abtest_qe_annotations_ShouldPersistRecentExperiments__INJECTED_BY_TemplateInjector(injectorLike, false);
    }
}
