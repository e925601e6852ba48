/*
 * Turns the experiment parameter is_simple_picker_enabled into a SimplePickerQE$Config, and
 * createConfig returns that same result typed as a plain Object. getInstance builds one shared
 * instance lazily, under the class lock and inside the injector's singleton scope.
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
public class SimplePickerQE implements QuickExperiment<SimplePickerQE$Config> {

  /**
   * Stays null until getInstance is first called with a non-null injector; it is assigned only
   * under the class lock.
   */
  private static SimplePickerQE instance = null;

  private static SimplePickerQE createInstance(InjectorLike inj) {
    return new SimplePickerQE();
  }

  public Object createConfig(QuickExperimentParameters parameters) {
    return this.getConfig(parameters);
  }

  public static SimplePickerQE getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerQE.class) {
      // A null injector builds nothing, so the call returns whatever instance already exists,
      // which may still be null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte flag = scopeSet.getScope();
        try {
          SingletonScope singleton = injector.getInstance(SingletonScope.class);
          // The thread stack saved here is put back in the finally block, so the singleton scope
          // is left even if construction throws.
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
  public SimplePickerQE() {
  }

  public SimplePickerQE$Config getConfig(QuickExperimentParameters parameters) {
    // A missing parameter reads as false, so the picker stays disabled.
    return new SimplePickerQE$Config(parameters.getBoolean("is_simple_picker_enabled" , false));
  }
}
