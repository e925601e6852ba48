/*
 * Turns quick-experiment parameters into a DrawableHierarchyExperiment$Config and keeps one lazily
 * created shared instance. getConfig reads the use_drawable_hierarchy boolean, defaulting to false
 * when it is absent. getInstance creates the instance on the first call that passes a non-null
 * injector, inside the singleton scope, and returns the cached object after that.
 */
package com.facebook.ui.images.abtest.drawablehierarchy;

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
 * Quick experiment deciding whether the drawable hierarchy is used.
 */
@Singleton
public class DrawableHierarchyExperiment implements QuickExperiment<DrawableHierarchyExperiment$Config> {

  @Override
  public DrawableHierarchyExperiment$Config getConfig(QuickExperimentParameters parameters) {
    boolean enabled = parameters.getBoolean("use_drawable_hierarchy", false);
    return new DrawableHierarchyExperiment$Config(enabled);
  }

  private static DrawableHierarchyExperiment instance;

  public static DrawableHierarchyExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (DrawableHierarchyExperiment.class) {
      // A null injector before the first creation makes the method return null; once the instance
      // is set, the injector is no longer consulted.
      if (instance == null && injector != null) {
        // The current scope is saved so the outer finally can restore it even if creation throws.
        ScopeSet set = ScopeSet.get();
        byte scopeState = set.getScope();
        try {
          SingletonScope pleaseUnscopeMe = (injector.getInstance(SingletonScope.class));
          InjectorThreadStack stack = pleaseUnscopeMe.enterScope();
          try {
            // Creation uses the application injector, not the one passed in.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            pleaseUnscopeMe.exitScope(stack);
          }
        } finally {
          set.exitScope(scopeState);
        }
      }
    }

    return instance;
  }

  private static DrawableHierarchyExperiment createInstance(InjectorLike injector) {
    return new DrawableHierarchyExperiment();
  }

  @Inject
  public DrawableHierarchyExperiment() {
  }

}
