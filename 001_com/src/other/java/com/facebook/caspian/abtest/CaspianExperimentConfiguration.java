/*
 * Reads the Caspian quick experiment's config once, at construction, and freezes it into public
 * flags, a button style and three list densities that other code reads. The constructor registers
 * the experiment with the controller before fetching its config; getThemeId then maps a list type
 * to that density's theme id. One shared instance is built lazily by getInstance in the injector's
 * singleton scope, with create supplying the controller, the experiment and the jewel-enabled
 * provider.
 */
package com.facebook.caspian.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Holder class for QE to consolidate reading to the actual code
 */
@Singleton
public class CaspianExperimentConfiguration {
  private static CaspianExperimentConfiguration instance;

  @Inject
  public CaspianExperimentConfiguration(
      QuickExperimentController quickExperimentController,
      CaspianQuickExperiment experiment,
      @IsJapanNotificationJewelEnabled Provider<Boolean> japanNotificationJewelEnabled) {
    quickExperimentController.registerExperiment(experiment);
    final CaspianQuickExperiment$Config config =
        (CaspianQuickExperiment$Config) quickExperimentController.getConfig(experiment);
    // The experiment flag is forced off when the separate jewel setting is on. Config true with
    // provider true gives false, config true with provider false gives true, and config false
    // gives false whatever the provider says. The provider is read only here, so later changes to
    // it do not reach this instance.
    this.notificationJewelEnabled = config.notificationJewelEnabled ? !japanNotificationJewelEnabled.get() : false;
    this.experimentFlagB = config.experimentFlagB;
    this.experimentFlagC = config.experimentFlagC;
    this.experimentFlagD = config.experimentFlagD;
    this.experimentFlagF = config.experimentFlagF;
    this.experimentFlagE = config.experimentFlagE;
    this.friendsDensity = config.friendsDensity;
    this.notificationsDensity = config.notificationsDensity;
    this.messengerDensity = config.messengerDensity;
    this.buttonStyle = config.useTextButtons
        ? CaspianExperimentConfiguration$ButtonStyle.TEXT
        : CaspianExperimentConfiguration$ButtonStyle.ICON;
  }

  public final boolean notificationJewelEnabled;
  public final boolean experimentFlagB;
  public final boolean experimentFlagC;
  public final boolean experimentFlagD;
  public final boolean experimentFlagF;
  public final boolean experimentFlagE;

  private final CaspianQuickExperiment$ListDensity friendsDensity;
  private final CaspianQuickExperiment$ListDensity notificationsDensity;
  private final CaspianQuickExperiment$ListDensity messengerDensity;
  public final CaspianExperimentConfiguration$ButtonStyle buttonStyle;

  /**
   * Returns the theme id of the list density configured for the given list type.
   */
  public int getThemeId(CaspianExperimentConfiguration$ListType listType) {
    // Each list type reads its own density's themeId. The default branch fires only for a list
    // type that has no case here, and a null listType throws NullPointerException at the switch
    // before any case is tried.
    switch (listType) {
      case FRIENDS:
        return friendsDensity.themeId;
      case NOTIFICATIONS:
        return notificationsDensity.themeId;
      case MESSENGER:
        return messengerDensity.themeId;
      default:
        throw new IllegalArgumentException("Unknown list type: " + listType.name());
    }
  }

  public static CaspianExperimentConfiguration getInstance(final @Nullable InjectorLike inj) {
    synchronized (CaspianExperimentConfiguration.class) {
      // If create throws, instance stays null and both scopes are still restored, so the next call
      // tries again. A null injector before the first creation returns null.
      if (instance == null) {
        if (inj != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          final byte savedScope = scopeSet.getScope();

          try {
            final SingletonScope scope = (SingletonScope) inj.getInstance(SingletonScope.class);
            final InjectorThreadStack threadStack = scope.enterScope();

            try {
              instance = CaspianExperimentConfiguration.create(inj.getInjector());
            } finally {
              scope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }

      return instance;
    }
  }

  private static CaspianExperimentConfiguration create(final InjectorLike injector) {
    return new CaspianExperimentConfiguration(
      (QuickExperimentController) injector.getInstance(QuickExperimentController.class),
      (CaspianQuickExperiment) CaspianQuickExperiment.getInstance(injector),
      injector.getProviderWithAnnotation(Boolean.class, IsJapanNotificationJewelEnabled.class));
  }
}
