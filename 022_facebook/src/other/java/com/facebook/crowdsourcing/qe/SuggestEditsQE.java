/*
 * Defines the suggest-edits quick experiment: getConfig turns the experiment parameters into a
 * config that holds a single redesign flag. The class keeps no state of its own. getInstance
 * returns one lazily created instance, built under a class lock inside the singleton scope.
 */
package com.facebook.crowdsourcing.qe;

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
public class SuggestEditsQE implements QuickExperiment<SuggestEditsQE$Config> {

  @Override
  public SuggestEditsQE$Config getConfig(QuickExperimentParameters parameters) {
    // A missing redesign_enabled parameter reads as false, so the redesign stays off unless the
    // experiment sets it.
    SuggestEditsQE$Config suggestEditsQEConfig =
        new SuggestEditsQE$Config(parameters.getBoolean("redesign_enabled", false));
    return suggestEditsQEConfig;
  }

  @Inject
  public SuggestEditsQE() {
  }

  public static SuggestEditsQE getInstance(@Nullable InjectorLike injector) {
    return getInstanceImpl(injector);
  }

  private static SuggestEditsQE instance;

  // Lazily creates the singleton inside the singleton scope, restoring the scope state afterwards
  private static SuggestEditsQE getInstanceImpl(
      @Nullable final InjectorLike injector) {
    // Holding the class lock means only one caller can create the instance.
    synchronized (SuggestEditsQE.class) {
      if (instance == null) {
        // If the instance has not been created yet and the injector is null, null is returned and
        // nothing is cached.
        if (injector != null) {
          final ScopeSet s;
          final byte o;
          {
            s = ScopeSet.get();
            // The current scope is saved so the outer finally can restore it after the singleton
            // scope is exited.
            o = s.getScope();
            try {
              final SingletonScope scope = injector.getInstance(SingletonScope.class);
              final InjectorThreadStack x = scope.enterScope();
              try {
                // The instance is created while the singleton scope is entered; the inner finally
                // exits that scope before the outer finally restores the saved scope.
                instance = createInstance(injector.getInjector());
              } finally {
                scope.exitScope(x);
              }
            } finally {
              s.exitScope(o);
            }
          }
        }
      }
      return instance;
    }
  }

  private static SuggestEditsQE createInstance(
      final InjectorLike injectorLike) {
    return new SuggestEditsQE(
    );
  }
}
