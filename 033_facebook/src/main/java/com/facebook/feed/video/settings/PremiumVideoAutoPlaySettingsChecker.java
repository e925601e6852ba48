/*
 * Gives premium videos their own auto-play checker. It has the same dependencies and decision
 * logic as the base checker and differs only in how the auto-play setting is loaded: it passes
 * false to getAutoPlaySetting where the base passes true. It has its own lazily created shared
 * instance. The base constructor calls loadAutoPlaySetting through initialize(), so this override
 * already applies to the first cached setting and to every reload the preference listener
 * triggers.
 */
package com.facebook.feed.video.settings;

import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.android.ConnectivityManagerMethodAutoProvider;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.feed.prefs.VideoAutoPlayListPreference;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.video.abtest.AutoplayControlByConnectionExperiment;
import com.facebook.video.settings.VideoPrefs;
import com.facebook.zero.ui.FbZeroDialogController;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.facebook.video.settings.VideoPrefs$AutoPlaySettingValue;

@Singleton
public class PremiumVideoAutoPlaySettingsChecker extends VideoAutoPlaySettingsChecker {

  /**
   * This is separate from the base class's private instance, so the two getInstance methods hand
   * out distinct objects, each with its own listener and cached config.
   */
  private static PremiumVideoAutoPlaySettingsChecker instance;

  private static PremiumVideoAutoPlaySettingsChecker create(InjectorLike injector) {
    return new PremiumVideoAutoPlaySettingsChecker(
        injector.getInstance(Context.class),
        injector.getInstance(FbSharedPreferences.class),
        FbZeroDialogController.getInstance(injector),
        ConnectivityManagerMethodAutoProvider.getInstance(injector),
        FbDataConnectionManager.getInstance(injector),
        DeviceConditionHelper.getInstance(injector),
        AutoplayControlByConnectionExperiment.getInstance(),
        injector.getInstance(QuickExperimentController.class)
    );
  }

  /**
   * Uses the same lazy, class-locked, scope-restoring creation as the base class. It returns null
   * if no non-null injector has been supplied yet.
   */
  public static PremiumVideoAutoPlaySettingsChecker getInstance(@Nullable InjectorLike injector) {
    synchronized (PremiumVideoAutoPlaySettingsChecker.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }

  @Inject
  public PremiumVideoAutoPlaySettingsChecker(
      Context context,
      FbSharedPreferences preferences,
      FbZeroDialogController zeroDialogController,
      ConnectivityManager connectivityManager,
      FbDataConnectionManager dataConnectionManager,
      DeviceConditionHelper deviceConditionHelper,
      AutoplayControlByConnectionExperiment experiment,
      QuickExperimentController quickExperimentController) {
    // The super constructor runs initialize(). Each new instance therefore registers another
    // preference listener, reads the experiment config, and logs an exposure.
    super(
        context,
        preferences,
        zeroDialogController,
        connectivityManager,
        dataConnectionManager,
        deviceConditionHelper,
        experiment,
        quickExperimentController);
  }

  @Override
  protected VideoPrefs$AutoPlaySettingValue loadAutoPlaySetting() {
    // Runs from the base constructor before this class's constructor body finishes. It may only
    // use state the base class sets before initialize(), such as the inherited preferences.
    return VideoAutoPlayListPreference.getAutoPlaySetting(preferences, false);
  }
}
