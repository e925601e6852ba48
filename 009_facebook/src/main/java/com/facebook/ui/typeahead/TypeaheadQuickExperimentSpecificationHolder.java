/*
 * Lazily created singleton that lists the quick-experiment specifications of this package, here a
 * single entry linking an experiment name to TypeaheadFetchStrategyQuickExperiment.
 */
package com.facebook.ui.typeahead;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TypeaheadQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private static volatile TypeaheadQuickExperimentSpecificationHolder instance;

    private static TypeaheadQuickExperimentSpecificationHolder createInstance() {
        return new TypeaheadQuickExperimentSpecificationHolder();
    }

    @Inject
    public TypeaheadQuickExperimentSpecificationHolder() {
    }

    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        // A new set is built on every call, and the name is the same string that
        // TypeaheadFetchStrategyQuickExperiment.getName returns.
        return ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("typeahead_fetch_strategy_05_07").setExperimentClass(TypeaheadFetchStrategyQuickExperiment.class).build());
    }

    public static TypeaheadQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injectorLike) {
        // Same double-checked locking as the experiment class: a volatile field, a second check
        // under the class lock, and null returned when no injector is given before creation.
        if (instance == null) {
            synchronized (TypeaheadQuickExperimentSpecificationHolder.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // Scopes are entered around construction and exited in reverse order in
                    // finally blocks, so the thread's scope is restored even if creation throws.
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }
}
