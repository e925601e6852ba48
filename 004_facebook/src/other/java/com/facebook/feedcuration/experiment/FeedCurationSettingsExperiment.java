/*
 * Turns quick-experiment parameters for the "feed_curation_settings" group into a config holding
 * two flags. getConfig hands the parameters to createConfig, which reads "fb4a_settings" and
 * "fb4a_settings_nux" as booleans. Each flag defaults to false when the parameters have no value
 * for it. The experiment keeps no state of its own. getInstance shares one lazily created instance
 * through double-checked locking inside the injector's singleton scope.
 */
package com.facebook.feedcuration.experiment;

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
 * Experiment registered under the "feed_curation_settings" group.
 */
@Singleton
public class FeedCurationSettingsExperiment implements QuickExperiment<FeedCurationSettingsExperiment$Config> {

  private static volatile FeedCurationSettingsExperiment instance;

  private static com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment createInstance() {
    return new com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment();
  }

  @Override
  public final FeedCurationSettingsExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // No caching: each call builds a fresh config from the parameters it is given.
    return createConfig(parameters);
  }

  @Inject
  public FeedCurationSettingsExperiment() { }

  public static com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (com.facebook.feedcuration.experiment.FeedCurationSettingsExperiment.class) {
        if (instance == null) {
          // A null injector creates nothing, and null is returned; a later call with an injector
          // can still create the instance.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // Saved first so that the outer finally can hand it back to exitScope even if
            // createInstance throws.
            byte originalScopeState = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
              try {
                injector.getApplicationInjector();
                instance = createInstance();
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(originalScopeState);
            }
          }
        }
      }
    }
    return instance;
  }

  private static FeedCurationSettingsExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // Argument order follows the two reads: "fb4a_settings" comes first and "fb4a_settings_nux"
    // second; each is false when missing.
    return new FeedCurationSettingsExperiment$Config(
        parameters.getBoolean("fb4a_settings", false), parameters.getBoolean("fb4a_settings_nux", false));
  }
}
