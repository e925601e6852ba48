/*
 * Injectable singleton experiment that turns its parameters into a config with two flags, one for
 * predefined options and one for secondary options. getConfig delegates to parseConfig, which
 * reads each flag separately and defaults it to false. getInstance lazily builds the shared
 * instance through the injector's singleton scope and holds the class lock while it does so.
 */
package com.facebook.identitygrowth.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
* Experiment controlling whether predefined options are available and if secondary options are
* available.
*/
@Singleton
public class ProfileQuestionOptionExperiment implements QuickExperiment<ProfileQuestionOptionExperiment$Config> {
    /**
     * With no instance yet and a null injector, this returns null and leaves the field unset, so a
     * later call that passes an injector can still create the instance.
     */
    public static ProfileQuestionOptionExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (ProfileQuestionOptionExperiment.class) {
            if (instance == null) {
                if (injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The scope set and the singleton scope are entered before createInstance and
                    // left in nested finally blocks, which restores the injector state even when
                    // creation throws.
                    byte scopeState = scopeSet.enterSingletonScope();
                    try {
                        SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                        try {
                            instance = ProfileQuestionOptionExperiment.createInstance(injector.getInjector());
                        } finally {
                            singletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(scopeState);
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public ProfileQuestionOptionExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return parseConfig(parameters);
    }

    @Inject
    public ProfileQuestionOptionExperiment() {
    }

    public ProfileQuestionOptionExperiment$Config parseConfig(QuickExperimentParameters parameters) {
        // The two flags are independent. For example, parameters that set only
        // show_secondary_options to true give a config with predefined options off and secondary
        // options on.
        boolean showPredefinedOptions = parameters.getBoolean("show_predefined_options", false);
        boolean showSecondaryOptions = parameters.getBoolean("show_secondary_options", false);
        return new ProfileQuestionOptionExperiment$Config(showPredefinedOptions, showSecondaryOptions);
    }

    private static ProfileQuestionOptionExperiment createInstance(InjectorLike injector) {
        return new ProfileQuestionOptionExperiment();
    }

    private static ProfileQuestionOptionExperiment instance;


}
