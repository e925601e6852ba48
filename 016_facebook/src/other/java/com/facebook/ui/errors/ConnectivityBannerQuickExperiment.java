/*
 * Defines the quick experiment that decides whether the connectivity banner is used, held as one
 * process-wide instance. getInstance builds that instance once under the class lock, inside both
 * the ScopeSet singleton scope and the injector's SingletonScope. buildConfig turns experiment
 * parameters into a config carrying the use_banner flag.
 */
package com.facebook.ui.errors;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConnectivityBannerQuickExperiment implements QuickExperiment<ConnectivityBannerQuickExperiment$Config> {
    private static ConnectivityBannerQuickExperiment instance;

    @Override
    public Object getConfig(QuickExperimentParameters quickExperimentParams) {
        // Delegates to buildConfig, so both entry points yield the same kind of config.
        return buildConfig(quickExperimentParams);
    }

    private static ConnectivityBannerQuickExperiment createInstance(InjectorLike injector) {
        return new ConnectivityBannerQuickExperiment();
    }

    @Inject
    public ConnectivityBannerQuickExperiment() {
    }

    public static ConnectivityBannerQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ConnectivityBannerQuickExperiment.class) {
            // With no instance yet and a null injector, nothing is built and null is returned.
            // Once built, the same instance comes back whatever injector is passed.
            if (instance == null && injectorLike != null) {
                // The singleton is created inside the singleton scope; both scopes are restored afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        // Built with the application injector rather than the one passed in,
                        // though createInstance does not use its argument.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    public ConnectivityBannerQuickExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParams) {
        // A missing use_banner parameter reads as false, so the banner stays off unless the
        // experiment sets it.
        return new ConnectivityBannerQuickExperiment$Config(quickExperimentParams.getBoolean("use_banner", false));
    }
}
