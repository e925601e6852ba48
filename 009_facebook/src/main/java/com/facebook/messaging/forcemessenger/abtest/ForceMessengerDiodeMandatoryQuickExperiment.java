/*
 * Defines the mandatory Diode quick experiment under the name diode_android_mandatory, which
 * DiodeQuickExperimentController consults before the optional one. Unlike the optional experiment,
 * it is built with a Boolean provider bound to the IsNewAppUserForDiodeEnabled qualifier, which it
 * hands to the shared base class. A single instance is created lazily through getInstance.
 */
package com.facebook.messaging.forcemessenger.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.forcemessenger.Boolean_IsNewAppUserForDiodeEnabledMethodAutoProvider;
import com.facebook.messaging.forcemessenger.IsNewAppUserForDiodeEnabled;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ForceMessengerDiodeMandatoryQuickExperiment extends BaseForceMessengerDiodeQuickExperiment {
  private static volatile ForceMessengerDiodeMandatoryQuickExperiment instance;

  private static ForceMessengerDiodeMandatoryQuickExperiment createInstance(InjectorLike injector) {
      // The provider comes from the application injector that getInstance passes in. A Provider
      // yields its value when get is called on it, so the Boolean is resolved then and not while
      // this object is being built.
      return new ForceMessengerDiodeMandatoryQuickExperiment(Boolean_IsNewAppUserForDiodeEnabledMethodAutoProvider.getProvider(injector));
  }

  @Inject
  public ForceMessengerDiodeMandatoryQuickExperiment(@IsNewAppUserForDiodeEnabled Provider<Boolean> diodeUserCheckEnabledProvider) {
      super(diodeUserCheckEnabledProvider);
  }

  public static ForceMessengerDiodeMandatoryQuickExperiment getInstance(@Nullable InjectorLike injector) {
      // Returns null while no instance exists and the injector is null. The field is assigned only
      // after createInstance returns, so if construction throws, the field stays null and the next
      // call tries again.
      if (instance == null) {
          synchronized (ForceMessengerDiodeMandatoryQuickExperiment.class) {
              if (instance == null) {
                  if (injector != null) {
                      // The singleton is built inside the singleton scope; the previous scope is restored afterwards.
                      ScopeSet scopeSet = ScopeSet.get();
                      byte previousScope = scopeSet.enterSingletonScope();
                      try {
                          InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                          try {
                              instance = createInstance(injector.getApplicationInjector());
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

  public final String getName() {
      return "diode_android_mandatory";
  }
}
