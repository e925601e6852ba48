/*
 * Singleton quick experiment that turns parameters into a SavedSearchIntegrationConfig holding one
 * flag. getInstance creates the shared instance lazily with double-checked locking on a volatile
 * field. It builds that instance inside both the ScopeSet singleton scope and the injector's
 * SingletonScope, and getConfig can then be called on it any number of times.
 */
package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.interfaces.SavedSearchIntegrationConfig;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SavedSearchIntegrationQuickExperiment implements QuickExperiment<SavedSearchIntegrationConfig> {

  private static SavedSearchIntegrationQuickExperiment createInstance() {
    return new SavedSearchIntegrationQuickExperiment();
  }

  @Override
  public final Object getConfig(final QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  private static SavedSearchIntegrationConfig buildConfig(final QuickExperimentParameters params) {
    // An absent show_saved_context parameter yields false.
    final boolean showSavedContext = params.getBoolean("show_saved_context", false);
    return new SavedSearchIntegrationConfig(showSavedContext);
  }

  @Inject
  public SavedSearchIntegrationQuickExperiment() {
  }

  /**
   * Written only under the class lock; it is volatile so that a thread which sees it non-null
   * without locking also sees the finished object.
   */
  private static volatile SavedSearchIntegrationQuickExperiment $ul_INSTANCE;

  public static SavedSearchIntegrationQuickExperiment getInstance(@Nullable final InjectorLike injector) {
    if ($ul_INSTANCE == null) {
      synchronized(SavedSearchIntegrationQuickExperiment.class) {
        // A null injector leaves the field unset, so any caller passing null before creation gets
        // null back.
        if ($ul_INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopes = scopeSet.enterSingletonScope();
          try {
            // The instance is created inside the singleton scope.
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              $ul_INSTANCE = createInstance();
            } finally {
              // The two scopes are exited in reverse order of entry, each in its own finally, so
              // both are restored even when creation throws.
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(oldScopes);
          }
        }
      }
    }
    return $ul_INSTANCE;
  }
}
