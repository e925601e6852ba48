/*
 * Supplies the confirmation toast experiment as a singleton whose getConfig reads one boolean
 * parameter into a Config that says whether to show a toast. getInstance builds the instance once,
 * inside the injector's singleton scope, and hands back the same object afterwards.
 */
package com.facebook.saved.gating.feature;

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
public class SavedConfirmationToastQuickExperiment implements QuickExperiment<SavedConfirmationToastQuickExperiment.Config> {

  /**
   * Read without the lock on the fast path of getInstance; volatile makes the published instance
   * visible to other threads.
   */
  private static volatile SavedConfirmationToastQuickExperiment instance;

  public static class Config {

    private boolean mShowToast;

    /* package */ Config(boolean showToast) {
      mShowToast = showToast;
    }

    public boolean getShowToast() {
      return mShowToast;
    }
  }

  private static SavedConfirmationToastQuickExperiment createInstance() {
    return new SavedConfirmationToastQuickExperiment();
  }

  // Lazily creates the singleton inside the injector's singleton scope.
  public static SavedConfirmationToastQuickExperiment getInstance(@Nullable InjectorLike injector) {
    // The outer null check avoids locking once the instance exists; the inner one keeps two racing
    // threads from both creating it.
    if (instance == null) {
      synchronized (SavedConfirmationToastQuickExperiment.class) {
        // A null injector leaves the instance unset, so the method returns null until a call with
        // an injector succeeds.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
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
            // Restores the scope that was active before, even when creation threw.
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public SavedConfirmationToastQuickExperiment() {
  }

  /**
   * The result is a Config typed as Object, built fresh from the parameters on each call.
   */
  public final Object getConfig(
      QuickExperimentParameters param) {
    return buildConfig(param);
  }

  private static SavedConfirmationToastQuickExperiment.Config buildConfig(QuickExperimentParameters params) {
    // show_toast defaults to false, so the toast is off when the parameter is absent.
    return new SavedConfirmationToastQuickExperiment.Config(params.getBoolean("show_toast", false));
  }
}
