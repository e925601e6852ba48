/*
 * Registers a single quick experiment, "fbandroid_blind_data_sensitivity", bound to the
 * DataSensitivityQE class, by returning it from getSpecifications. getInstance creates one
 * instance per process, lazily, using double-checked locking. Creation happens inside the
 * injector's singleton scope, and the nested try/finally blocks exit both scopes even if
 * construction throws.
 */
package com.facebook.datasensitivity;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataSensitivityExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Volatile so the unlocked null check in getInstance sees a fully constructed object once
   * another thread has published it.
   */
  private static volatile DataSensitivityExperimentSpecificationHolder instance;

  private static DataSensitivityExperimentSpecificationHolder newInstance() {
    return new DataSensitivityExperimentSpecificationHolder();
  }

  @Inject
  public DataSensitivityExperimentSpecificationHolder() {
  }

  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    // A new one-element set is built on every call.
    return ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fbandroid_blind_data_sensitivity").setExperimentClass(DataSensitivityQE.class).build());
  }

  public static DataSensitivityExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    // This first check skips the lock once the instance exists; the check under the lock stops two
    // racing threads from both creating it.
    if (instance == null) {
      synchronized (DataSensitivityExperimentSpecificationHolder.class) {
        // If no instance exists yet and the injector is null, nothing is created and getInstance
        // returns null.
        if ((instance == null) && (injector != null)) {
          ScopeSet scopeSet = ScopeSet.get();
          // The returned byte records the prior scope state, and exitScope needs it to restore
          // that state.
          byte b = scopeSet.enterSingletonScope();
          try {
            SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectoThreadStack = singletonScope.enterScope();
            try {
              injector.getApplicationInjector();
              instance = newInstance();
            } finally {
              SingletonScope.exitScope(injectoThreadStack);
            }
          } finally {
            scopeSet.exitScope(b);
          }
        }
      }
    }
    return instance;
  }
}
