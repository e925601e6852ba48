/*
 * Decides whether low data mode is in effect and, when it is, serves limits from the LDM quick
 * experiment's config. getDefaultLimit and getThreshold first call isLowDataModeEnabled. When it
 * returns false they fall back to fixed values; otherwise they refresh the config and read from
 * it. The constructor also registers getThreshold as the source of the analytics batch size, so
 * that size follows the same rules.
 */
package com.facebook.lowdatamode.interfaces;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.db.AnalyticsStorage;
import com.facebook.analytics.db.AnalyticsStorage$BatchSizeExperimentRetriever;
import com.facebook.common.util.TriState;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.lowdatamode.interfaces.annotations.IsLowDataModeAvailable;
import com.facebook.lowdatamode.interfaces.experiments.LDMQuickExperiment;
import com.facebook.lowdatamode.interfaces.experiments.LDMQuickExperiment$Config;
import com.facebook.lowdatamode.interfaces.prefs.LowDataModePrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class LDMAdaptiveFeatureController {
    /**
     * Each getter overwrites this in refreshConfig and reads it straight after, so it is not used
     * as a cache between calls.
     */
    private LDMQuickExperiment$Config config;
    private final DeviceConditionHelper deviceConditionHelper;
    private final Provider<TriState> isAvailable;
    private final LDMQuickExperiment quickExperiment;
    private final QuickExperimentController quickExperimentController;
    private final FbSharedPreferences prefs;
    private final LowDataModeLogger logger;

    @Inject
    public LDMAdaptiveFeatureController(FbSharedPreferences fbSharedPreferences, @IsLowDataModeAvailable Provider<TriState> provider, DeviceConditionHelper deviceConditionHelper, QuickExperimentController quickExperimentController, LDMQuickExperiment lDMQuickExperiment, LowDataModeLogger lowDataModeLogger) {
        this.prefs = fbSharedPreferences;
        this.isAvailable = provider;
        this.deviceConditionHelper = deviceConditionHelper;
        this.quickExperimentController = quickExperimentController;
        this.quickExperiment = lDMQuickExperiment;
        this.logger = lowDataModeLogger;
        // The batch size is 50 while low data mode is off and the experiment's threshold
        // otherwise. Each query can also log daily usage and an exposure.
        AnalyticsStorage.setBatchSizeExperimentRetriever(new AnalyticsStorage$BatchSizeExperimentRetriever() {
            @Override
            public int getBatchSize() {
                return LDMAdaptiveFeatureController.this.getThreshold();
            }
        });
    }

    public boolean isLowDataModeEnabled() {
        // All three must hold: the gatekeeper is true (unset counts as false), the pref
        // LowDataModePrefKeys.enabledKey is true (default false), and deviceConditionHelper.isWifiConnected() returns
        // false. Each true result also triggers the once-a-day usage log.
        boolean enabled = this.isAvailable.get().asBoolean(false) && this.prefs.getBoolean(LowDataModePrefKeys.enabledKey, false) && !this.deviceConditionHelper.isWifiConnected();
        if (enabled) {
            this.logger.logDailyUsage();
        }
        return enabled;
    }

    public int getDefaultLimit() {
        // When low data mode is off, the limit is 0 and no config is fetched and no exposure is
        // logged; getThreshold does the same with 50.
        if (!isLowDataModeEnabled()) {
            return 0;
        }
        refreshConfig();
        return this.config.defaultLimit;
    }

    public int getThreshold() {
        if (!isLowDataModeEnabled()) {
            return 50;
        }
        refreshConfig();
        return this.config.threshold;
    }

    /**
     * Unlike the two getters, this fetches the config whether or not low data mode is on. An
     * exposure is still logged only when it is on.
     */
    public boolean isExperimentEnabled() {
        refreshConfig();
        return this.config.enabled;
    }

    private void refreshConfig() {
        this.config = this.quickExperimentController.getConfig(this.quickExperiment);
        // This second check means the getters evaluate isLowDataModeEnabled twice per call. Usage
        // is still reported at most once a day, because the logger compares against its stored
        // daily marker.
        if (isLowDataModeEnabled()) {
            this.quickExperimentController.logExposure(this.quickExperiment);
        }
    }
}
