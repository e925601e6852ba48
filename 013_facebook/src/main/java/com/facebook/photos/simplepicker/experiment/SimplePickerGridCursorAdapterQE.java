/*
 * Quick experiment that turns the "should_use_grid_cursor_adapter" parameter into a
 * SimplePickerGridCursorAdapterQE$Config, passing false as the default value. It keeps no state.
 * Its one shared instance is created lazily by getInstance inside the singleton scope and then
 * cached in a static field.
 */
package com.facebook.photos.simplepicker.experiment;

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
public class SimplePickerGridCursorAdapterQE implements QuickExperiment<SimplePickerGridCursorAdapterQE$Config> {

  /**
   * Stays null until getInstance gets a non-null injector. After that it is returned to every
   * caller, including callers that pass null.
   */
  private static SimplePickerGridCursorAdapterQE instance = null;

  private static SimplePickerGridCursorAdapterQE createInstance(InjectorLike inj) {
    return new SimplePickerGridCursorAdapterQE();
  }

  public Object createConfig(QuickExperimentParameters parameters) {
    return this.getConfig(parameters);
  }

  public static SimplePickerGridCursorAdapterQE getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerGridCursorAdapterQE.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte flag = scopeSet.getScope();
        try {
          SingletonScope singleton = injector.getInstance(SingletonScope.class);
          // Both scopes are left in finally blocks, in reverse order of entry, so a failing
          // constructor still restores the thread's scope state.
          InjectorThreadStack original = singleton.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singleton.exitScope(original);
          }
        } finally {
          scopeSet.exitScope(flag);
        }
      }
    }
    return instance;
  }

  @Inject
  public SimplePickerGridCursorAdapterQE() {
  }

  /**
   * Creates a new config object on each call; it carries nothing but the one flag.
   */
  public SimplePickerGridCursorAdapterQE$Config getConfig(QuickExperimentParameters parameters) {
    return new SimplePickerGridCursorAdapterQE$Config(parameters.getBoolean("should_use_grid_cursor_adapter" , false));
  }
}
