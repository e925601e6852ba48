/*
 * Decides whether feed videos may autoplay and exposes each blocking condition separately, so
 * callers can report why autoplay was held back. The constructor stores its collaborators and
 * takes one snapshot of the active network. init then reads the stored autoplay setting, registers
 * a listener on that preference key, and caches the connection-experiment config. shouldAutoPlay
 * combines the play restriction, the setting being off, the Wi-Fi-only rule, roaming and
 * connection quality. The power-save and low-battery checks stand apart from it. One instance is
 * created lazily through the injector and shared.
 */
package com.facebook.feed.video.settings;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.net.ConnectivityManagerCompat;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.android.ConnectivityManagerMethodAutoProvider;
import com.facebook.common.android.PowerManagerMethodAutoProvider;
import com.facebook.common.hardware.BatteryStateManager;
import com.facebook.common.hardware.SystemBatteryStateManager;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.dialtone.Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider;
import com.facebook.dialtone.common.IsDialtonePhotoFeatureEnabled;
import com.facebook.feed.prefs.VideoAutoPlayListPreference;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.iorg.common.zero.constants.ZeroFeatureKey;
import com.facebook.iorg.common.zero.ui.ZeroDialogController;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.video.abtest.AutoplayControlByConnectionExperiment;
import com.facebook.video.abtest.DisableAutoplayOnPowerSavingExperimentController;
import com.facebook.video.settings.AutoPlaySettingValue_DefaultAutoPlaySettingsFromServerMethodAutoProvider;
import com.facebook.video.settings.DefaultAutoPlaySettingsFromServer;
import com.facebook.video.settings.VideoAutoPlaySettings;
import com.facebook.video.settings.VideoPrefs;
import com.facebook.video.settings.abtest.VideoAutoPlaySettingsExperimentController;
import com.facebook.zero.common.ZeroDialogControllerMethodAutoProvider;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class VideoAutoPlaySettingsChecker {
    /**
     * Declared volatile so the double-checked creation in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile VideoAutoPlaySettingsChecker instance;
    protected FbSharedPreferences sharedPreferences;
    /**
     * Set by init. getAutoPlaySettingName reads it again if it is null.
     */
    protected VideoPrefs.AutoPlaySettingValue autoPlaySetting;
    private FbSharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
    protected VideoAutoPlaySettings videoAutoPlaySettings;
    protected VideoAutoPlaySettingsExperimentController settingsExperimentController;
    /**
     * Cached once in init, so experiment changes made after creation do not reach
     * hasSufficientConnectionQuality.
     */
    private AutoplayControlByConnectionExperiment.Config connectionConfig;
    private ZeroDialogController zeroDialogController;
    private ConnectivityManager connectivityManager;
    private FbDataConnectionManager dataConnectionManager;
    private DeviceConditionHelper deviceConditionHelper;
    private AutoplayControlByConnectionExperiment connectionExperiment;
    private QuickExperimentController quickExperimentController;
    private Provider<Boolean> dialtonePhotoFeatureEnabled;
    private VideoPrefs.AutoPlaySettingValue defaultAutoPlaySetting;
    /**
     * Captured once at construction. The roaming test in shouldAutoPlay uses this snapshot, not
     * the network at call time.
     */
    private NetworkInfo activeNetworkInfo;
    private final BatteryStateManager batteryStateManager;
    private final PowerManager powerManager;
    private final DisableAutoplayOnPowerSavingExperimentController powerSavingExperimentController;

    private static VideoAutoPlaySettingsChecker createInstance(InjectorLike injectorLike) {
        return new VideoAutoPlaySettingsChecker((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injectorLike), ZeroDialogControllerMethodAutoProvider.getInstance(), ConnectivityManagerMethodAutoProvider.getInstance(injectorLike), (FbDataConnectionManager) FbDataConnectionManager.getInstance(injectorLike), (DeviceConditionHelper) DeviceConditionHelper.getInstance(injectorLike), (AutoplayControlByConnectionExperiment) AutoplayControlByConnectionExperiment.getInstance(), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider.getProvider(injectorLike), AutoPlaySettingValue_DefaultAutoPlaySettingsFromServerMethodAutoProvider.getInstance(injectorLike), (VideoAutoPlaySettings) VideoAutoPlaySettings.getInstance(injectorLike), (VideoAutoPlaySettingsExperimentController) VideoAutoPlaySettingsExperimentController.getInstance(injectorLike), (BatteryStateManager) SystemBatteryStateManager.getInstance(injectorLike), PowerManagerMethodAutoProvider.getPowerManager(injectorLike), (DisableAutoplayOnPowerSavingExperimentController) DisableAutoplayOnPowerSavingExperimentController.getInstance(injectorLike));
    }

    @Inject
    public VideoAutoPlaySettingsChecker(FbSharedPreferences fbSharedPreferences, ZeroDialogController zeroDialogController, ConnectivityManager connectivityManager, FbDataConnectionManager fbDataConnectionManager, DeviceConditionHelper deviceConditionHelper, AutoplayControlByConnectionExperiment autoplayControlByConnectionExperiment, QuickExperimentController quickExperimentController, @IsDialtonePhotoFeatureEnabled Provider<Boolean> provider, @DefaultAutoPlaySettingsFromServer VideoPrefs.AutoPlaySettingValue autoPlaySettingValue, VideoAutoPlaySettings videoAutoPlaySettings, VideoAutoPlaySettingsExperimentController videoAutoPlaySettingsExperimentController, BatteryStateManager batteryStateManager, PowerManager powerManager, DisableAutoplayOnPowerSavingExperimentController disableAutoplayOnPowerSavingExperimentController) {
        this.sharedPreferences = fbSharedPreferences;
        this.zeroDialogController = zeroDialogController;
        this.connectivityManager = connectivityManager;
        this.dataConnectionManager = fbDataConnectionManager;
        this.deviceConditionHelper = deviceConditionHelper;
        this.connectionExperiment = autoplayControlByConnectionExperiment;
        this.quickExperimentController = quickExperimentController;
        this.dialtonePhotoFeatureEnabled = provider;
        this.defaultAutoPlaySetting = autoPlaySettingValue;
        this.videoAutoPlaySettings = videoAutoPlaySettings;
        this.settingsExperimentController = videoAutoPlaySettingsExperimentController;
        // Reads the connectivityManager field assigned above, so this line must stay after that
        // assignment.
        this.activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        this.batteryStateManager = batteryStateManager;
        this.powerManager = powerManager;
        this.powerSavingExperimentController = disableAutoplayOnPowerSavingExperimentController;
        // init runs last because it uses the preferences, experiment controller, experiment and
        // settings dependencies assigned above.
        init();
    }

    private void init() {
        this.autoPlaySetting = readAutoPlaySetting();
        this.preferenceChangeListener = new VideoAutoPlaySettingsChecker$1(this);
        // The listener is registered for the autoplay setting key only, so other preference
        // changes do not reach it.
        this.sharedPreferences.registerOnSharedPreferenceChangeListener(VideoPrefs.AUTO_PLAY_SETTING_KEY, this.preferenceChangeListener);
        this.connectionConfig = (AutoplayControlByConnectionExperiment.Config) this.quickExperimentController.getConfig(this.connectionExperiment);
        // Exposure for the connection experiment is logged once per instance, at creation, not on
        // each quality check.
        this.quickExperimentController.logExposure(this.connectionExperiment);
    }

    /**
     * Refreshes the settings experiment controller before each read. It passes the server-provided
     * default together with the preferences, so the result can depend on both. It is called from
     * init and from getAutoPlaySettingName.
     */
    protected final VideoPrefs.AutoPlaySettingValue readAutoPlaySetting() {
        this.settingsExperimentController.refresh();
        return VideoAutoPlayListPreference.getAutoPlaySetting(this.defaultAutoPlaySetting, this.sharedPreferences);
    }

    public final boolean shouldAutoPlay() {
        // All five conditions must pass, and evaluation stops at the first failure; for example, a
        // restricted video never queries connection quality. A null network snapshot counts as not
        // roaming. Battery and power-save state are not considered here.
        return !isVideoPlayRestricted() && !this.autoPlaySetting.isAutoPlayOff() && !isBlockedByWifiOnlySetting() && (this.activeNetworkInfo == null || !this.activeNetworkInfo.isRoaming()) && hasSufficientConnectionQuality();
    }

    public final boolean isVideoPlayRestricted() {
        // True if the zero dialog would be shown for video play, or if the dialtone provider
        // yields true. The provider is queried on each call.
        return this.zeroDialogController.shouldShowDialog(ZeroFeatureKey.VIDEO_PLAY) || ((Boolean) this.dialtonePhotoFeatureEnabled.get()).booleanValue();
    }

    // True when autoplay is limited to Wi-Fi but the device is not on an unmetered Wi-Fi connection.
    public final boolean isBlockedByWifiOnlySetting() {
        // A setting that is not Wi-Fi-only never blocks. Otherwise it blocks when the device is
        // off Wi-Fi, or on Wi-Fi that reports as metered.
        return this.autoPlaySetting.isWifiOnly() && (!this.deviceConditionHelper.isConnectedOnWifi() || ConnectivityManagerCompat.isActiveNetworkMetered(this.connectivityManager));
    }

    public final boolean hasSufficientConnectionQuality() {
        // When the experiment is off, quality never blocks. Otherwise the current quality must
        // compare equal to or above minimumQuality in its natural order, so a quality equal to the
        // minimum passes.
        return !this.connectionConfig.enabled || this.dataConnectionManager.getConnectionQuality().compareTo(this.connectionConfig.minimumQuality) >= 0;
    }

    @TargetApi(21)
    public final boolean isPowerSaveModeActive() {
        // The experiment flag is checked first. The SDK check ensures isPowerSaveMode, which
        // exists from API 21, is never called on older devices.
        return this.powerSavingExperimentController.isEnabled() && Build.VERSION.SDK_INT >= 21 && this.powerManager.isPowerSaveMode();
    }

    public final boolean isBatteryLow() {
        // Uses a strict less-than, so a level equal to the threshold is not low. For example,
        // threshold 15 and level 15 gives false, while level 14 gives true.
        return this.powerSavingExperimentController.isEnabled() && this.batteryStateManager.getBatteryLevel() < this.powerSavingExperimentController.getLowBatteryThreshold();
    }

    public final String getAutoPlaySettingName() {
        // Reads the setting again when it is null, so a name can still be produced.
        if (this.autoPlaySetting == null) {
            this.autoPlaySetting = readAutoPlaySetting();
        }
        return this.autoPlaySetting.toString().toLowerCase(Locale.ENGLISH);
    }

    public static VideoAutoPlaySettingsChecker getInstance(@Nullable InjectorLike injectorLike) {
        // The outer check avoids the lock once the instance exists; the inner check stops two
        // threads from both building it.
        if (instance == null) {
            synchronized (VideoAutoPlaySettingsChecker.class) {
                // With a null injector and no instance yet, nothing is built and null is returned.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        // Creation runs inside the singleton scope using the application injector.
                        // The two finally blocks restore the singleton scope stack and the
                        // previous ScopeSet scope, even if creation throws.
                        InjectorThreadStack stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousState);
                    }
                }
            }
        }
        return instance;
    }
}
