package com.facebook.quickpromotion;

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
 * Quick experiment whose config carries the sampling percentage used for QuickPromotion debug logging.
 */
@Singleton
public class QuickPromotionQE implements QuickExperiment<QuickPromotionQE.Config> {
    private static QuickPromotionQE instance;

    @Inject
    public QuickPromotionQE() {
    }

    /**
     * Creates the singleton only on a call with a non-null injector. A null injector just returns
     * the current instance, which may still be null.
     */
    public static QuickPromotionQE getInstance(@Nullable InjectorLike injector){
    // synchronizing in case two threads call getInstance at the same time
        synchronized (QuickPromotionQE.class) {
            if (instance == null && injector != null){
                ScopeSet scopeSet = ScopeSet.get();
                // Singleton scope is entered before creation so that dependencies resolve at
                // application level. Both scopes are restored in finally blocks, even if create
                // throws.
                byte scopeState = scopeSet.enterSingletonScope();

                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        instance = create(injector.getApplicationInjector());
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

    private static QuickPromotionQE create(InjectorLike injector){
        return new QuickPromotionQE();
    }

    /**
     * Builds the config for a sample group from its experiment parameters.
     */
    @Override
    public QuickPromotionQE.Config getConfig(QuickExperimentParameters parameters){
        // A missing parameter defaults to 0.0, which turns logging off. Example: 5 gives the
        // string "0.05" with logging enabled.
        double sampling_percentage = parameters.getDouble("sampling_percentage", 0.0);

        // Logging is enabled only for a strictly positive percentage. Negative values also disable
        // it.
        return new Config(String.valueOf(sampling_percentage/100), sampling_percentage > 0);
    }

    /**
     * Class Config contains all the parameter variables that you want filled in for each sample group
     */
    public static class Config {
        // Holds the sampling_percentage
        private final String samplingPercentage;
        // Determines whether we add logging for QuickPromotions
        public final boolean isQuickPromotionLoggingEnabled;

        protected Config(String samplingPercentage, boolean isQuickPromotionLoggingEnabled) {
            this.samplingPercentage = samplingPercentage;
            this.isQuickPromotionLoggingEnabled = isQuickPromotionLoggingEnabled;
        }

        public String getSamplingPercentage(){
            return this.samplingPercentage;
        }
    }
}
