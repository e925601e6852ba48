/*
 * Decides whether feed videos may auto-play by combining four checks. No zero-rating dialog may be
 * pending for video play, and the user's setting must not be off. A Wi-Fi-only setting requires an
 * unmetered Wi-Fi connection. When the connection experiment is enabled, connection quality must
 * reach its minimum. The constructor stores dependencies, then initialize() caches the setting,
 * registers a listener that reloads it on changes, and caches the experiment config. canAutoPlay
 * joins all four checks, and three public helpers expose them one at a time. Power-save and
 * battery state are read fresh from the system on each call.
 */
package com.facebook.feed.video.settings;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.support.v4.net.ConnectivityManagerCompat;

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
import com.facebook.prefs.shared.PrefKey;
import com.facebook.video.abtest.AutoplayControlByConnectionExperiment;
import com.facebook.video.settings.VideoPrefs;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.ui.FbZeroDialogController;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.facebook.video.abtest.AutoplayControlByConnectionExperiment$Config;
import com.facebook.video.settings.VideoPrefs$AutoPlaySettingValue;

/**
 * Tracks the feed video auto-play settings and performs a bulk of the logic
 * to decide whether videos should autoplay or not.
 */
@Singleton
public class VideoAutoPlaySettingsChecker {
  private static VideoAutoPlaySettingsChecker instance;
  private final Context context;
  private FbZeroDialogController zeroDialogController;
  protected FbSharedPreferences preferences;
  /**
   * This is the cached setting. The preference listener replaces it on each change, and
   * getSettingName reloads it if it is null.
   */
  protected VideoPrefs$AutoPlaySettingValue autoPlaySetting;
  private FbSharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

  private DeviceConditionHelper deviceConditionHelper;
  private ConnectivityManager connectivityManager;
  private FbDataConnectionManager dataConnectionManager;
  private QuickExperimentController quickExperimentController;
  private AutoplayControlByConnectionExperiment experiment;
  
  /**
   * Read once in initialize(), so experiment changes made after construction do not reach this
   * instance.
   */
  private AutoplayControlByConnectionExperiment$Config config;

  private static VideoAutoPlaySettingsChecker create(InjectorLike injector) {
    return new VideoAutoPlaySettingsChecker(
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

  public static VideoAutoPlaySettingsChecker getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoAutoPlaySettingsChecker.class) {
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
  public VideoAutoPlaySettingsChecker(
      Context context,
      FbSharedPreferences preferences,
      FbZeroDialogController zeroDialogController,
      ConnectivityManager connectivityManager,
      FbDataConnectionManager dataConnectionManager,
      DeviceConditionHelper deviceConditionHelper,
      AutoplayControlByConnectionExperiment experiment,
      QuickExperimentController quickExperimentController) {
    this.context = context;
    this.preferences = preferences;
    this.zeroDialogController = zeroDialogController;
    this.connectivityManager = connectivityManager;
    this.dataConnectionManager = dataConnectionManager;
    this.deviceConditionHelper = deviceConditionHelper;
    this.experiment = experiment;
    this.quickExperimentController = quickExperimentController;
    initialize();
  }

  /**
   * Must run after the constructor has assigned every field, because loadAutoPlaySetting reads
   * preferences and the config lookup uses quickExperimentController and experiment. Exposure is
   * logged once per constructed instance, not per auto-play check.
   */
  private void initialize() {
    // Cache AutoPlaySetting value
    autoPlaySetting = loadAutoPlaySetting();

    // Register a Listener to watch for AutoPlaySetting updates
    preferenceListener = new FbSharedPreferences.OnSharedPreferenceChangeListener() {
      @Override
      public void onSharedPreferenceChanged(FbSharedPreferences prefs, PrefKey key) {
        // Reloads whatever key is passed, but it is registered only for
        // VideoPrefs.AUTOPLAY_SETTING.
        autoPlaySetting = loadAutoPlaySetting();
      }
    };

    preferences.registerOnSharedPreferenceChangeListener(VideoPrefs.AUTOPLAY_SETTING, preferenceListener);

    // Cache AutoPlay Configuration
    this.config = quickExperimentController.getConfig(experiment);
    
    quickExperimentController.logExposure(experiment);
  }

  /**
   * Subclasses override this method. It is called during construction, so an override may rely
   * only on fields set before initialize().
   */
  protected VideoPrefs$AutoPlaySettingValue loadAutoPlaySetting() {
    return VideoAutoPlayListPreference.getAutoPlaySetting(preferences, true);
  }

  /**
   * The checks short-circuit in order, so a pending zero-rating dialog skips all network queries.
   * With a Wi-Fi-only setting on a metered Wi-Fi network, isActiveNetworkMetered is true and the
   * result is false. With the experiment disabled, connection quality is never read. A quality
   * equal to the minimum passes because compareTo returns 0.
   */
  public boolean canAutoPlay() {
    return !zeroDialogController.shouldShowDialog(ZeroFeatureKey.VIDEO_PLAY) &&
      !autoPlaySetting.isAutoPlayOff() &&
      (!autoPlaySetting.isWifiOnly() || 
        (deviceConditionHelper.isWifiConnected()
            && !ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager))) &&
      (!config.enabled || dataConnectionManager.getConnectionQuality().compareTo(config.minConnectionQuality) >= 0);
  }

  /** A zero-rating dialog is due before video plays. */
  public boolean isVideoPlayRestricted() {
    return zeroDialogController.shouldShowDialog(ZeroFeatureKey.VIDEO_PLAY);
  }

  /** The setting allows Wi-Fi only, and there is no unmetered Wi-Fi connection. */
  public boolean isBlockedByWifiOnlySetting() {
    return autoPlaySetting.isWifiOnly()
        && !(deviceConditionHelper.isWifiConnected()
            && !ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager));
  }

  /** With the experiment on, the connection quality is at least its minimum. */
  public boolean hasSufficientConnectionQuality() {
    return !config.enabled
        || dataConnectionManager.getConnectionQuality().compareTo(config.minConnectionQuality) >= 0;
  }

  /**
   * Reports false when the system returns no PowerManager.
   */
  public boolean isPowerSaveModeActive() {
    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    return powerManager != null && powerManager.isPowerSaveMode();
  }

  /** The last battery broadcast says the battery is low; none known counts as not low. */
  public boolean isBatteryLow() {
    // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED broadcast,
    // if there is one, so nothing is left registered.
    Intent battery =
        context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    return battery != null && battery.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false);
  }

  /**
   * Reloads the setting first if it is still null. Lower-casing with Locale.ENGLISH keeps the name
   * the same on every device locale, whereas a Turkish locale would map "I" to a dotless "ı".
   */
  public String getSettingName() {
    if (autoPlaySetting == null) {
      autoPlaySetting = loadAutoPlaySetting();
    }
    return autoPlaySetting.toString().toLowerCase(Locale.ENGLISH);
  }
}
