/*
 * Defines the optional Diode quick experiment under the name diode_android_optional, which
 * DiodeQuickExperimentController uses only when the mandatory experiment's config is not enabled.
 * It takes no dependencies, so the base class is built through its no-argument constructor. One
 * instance is created lazily by getInstance.
 */
package com.facebook.messaging.forcemessenger.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForceMessengerDiodeOptionalQuickExperiment extends BaseForceMessengerDiodeQuickExperiment {
  /**
   * Volatile so the unlocked null check in getInstance never sees a partly built object.
   */
  private static volatile ForceMessengerDiodeOptionalQuickExperiment instance;

  private static ForceMessengerDiodeOptionalQuickExperiment createInstance() {
      return new ForceMessengerDiodeOptionalQuickExperiment();
  }

  @Inject
  public ForceMessengerDiodeOptionalQuickExperiment() {
  }

  public final String getName() {
      return "diode_android_optional";
  }

  public static ForceMessengerDiodeOptionalQuickExperiment getInstance(@Nullable InjectorLike injector) {
      // A null injector on the first call returns null without caching anything, so a later call
      // with an injector still builds the instance.
      if (instance == null) {
          synchronized (ForceMessengerDiodeOptionalQuickExperiment.class) {
              if (instance == null) {
                  if (injector != null) {
                      // The singleton is built inside the singleton scope; the previous scope is restored afterwards.
                      ScopeSet scopeSet = ScopeSet.get();
                      byte previousScope = scopeSet.enterSingletonScope();
                      try {
                          InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                          try {
                              injector.getApplicationInjector();
                              instance = createInstance();
                          } finally {
                              SingletonScope.exitScope(stack);
                          }
                      } finally {
                          scopeSet.exitScope(previousScope);
                      }
                  }
              }
          }
      }
      return instance;
  }
}
