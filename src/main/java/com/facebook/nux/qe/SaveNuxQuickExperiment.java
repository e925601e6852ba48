/*
 * Turns the quick experiment parameters of the save NUX into a config that holds its always_show
 * flag. getInstance keeps one instance per process, created inside the injector's singleton scope.
 */
package com.facebook.nux.qe;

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
 * Quick experiment for the save NUX bubble of story attachments.
 */
@Singleton
public class SaveNuxQuickExperiment implements QuickExperiment<SaveNuxQuickExperiment$Config> {
  private static volatile SaveNuxQuickExperiment instance;

  private static SaveNuxQuickExperiment createInstance() {
    return new SaveNuxQuickExperiment();
  }

  // Lazily creates the singleton inside the injector's singleton scope.
  public static SaveNuxQuickExperiment getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking on a volatile field: once the instance exists, the unlocked read
    // skips the lock, and the second check under the lock stops two threads from each creating
    // one.
    if (instance == null) {
      synchronized (SaveNuxQuickExperiment.class) {
        // With a null injector and no instance yet, nothing is created and null is returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The two scopes are entered in this order and left in reverse order in the finally
          // blocks, so a failing constructor still restores the previous scopes.
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public SaveNuxQuickExperiment() {
  }

  @Override
  public final Object getConfig(QuickExperimentParameters params) {
    // A missing always_show parameter reads as false, so the NUX is not forced on.
    return new SaveNuxQuickExperiment$Config(params.getBoolean("always_show", false));
  }
}
