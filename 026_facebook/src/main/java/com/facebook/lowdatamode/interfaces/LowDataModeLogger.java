/*
 * Reports low-data-mode usage analytics at most once per day for each key and user. logDailyUsage
 * and logBandwidthUsage tag their event with the current group name from the
 * AutomaticLDMQuickExperiment metadata, then pass it to logDailyEvent. logDailyEvent compares a
 * marker stored in shared preferences with today's marker before reporting. The two public methods
 * use different preference keys, so their daily limits are independent.
 */
package com.facebook.lowdatamode.interfaces;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.lowdatamode.automatic.AutomaticLDMQuickExperiment;
import com.facebook.lowdatamode.automatic.AutomaticLDMQuickExperiment$Config;
import com.facebook.lowdatamode.automatic.prefs.AutomaticLowDataModePrefKeys;
import com.facebook.lowdatamode.interfaces.prefs.LowDataModePrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.Maps;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class LowDataModeLogger {
    private final AnalyticsLogger analyticsLogger;
    /**
     * The id is read on each logged event, so the marker follows whichever user id the provider
     * gives at that moment.
     */
    private final Provider<String> loggedInUserIdProvider;
    private final FbSharedPreferences prefs;
    private final AutomaticLDMQuickExperiment quickExperiment;
    private final QuickExperimentController quickExperimentController;

    @Inject
    public LowDataModeLogger(FbSharedPreferences fbSharedPreferences, QuickExperimentController quickExperimentController, AutomaticLDMQuickExperiment automaticLDMQuickExperiment, AnalyticsLogger analyticsLogger, @LoggedInUserId Provider<String> provider) {
        this.prefs = fbSharedPreferences;
        this.quickExperimentController = quickExperimentController;
        this.quickExperiment = automaticLDMQuickExperiment;
        this.analyticsLogger = analyticsLogger;
        this.loggedInUserIdProvider = provider;
    }

    // Logs the event at most once per key, user and day.
    private void logDailyEvent(PrefKey prefKey, String eventName, Map<String, String> map) {
        String lastDay = this.prefs.getString(prefKey, (String) null);
        // The day is formatted in the device's default time zone with a US locale, so a new day
        // starts at local midnight.
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The marker joins the key, the user id and the date. A change in any of them makes it
        // differ from the stored marker and allows one more event, so switching users on the same
        // day logs again.
        String uniqueLastDay = prefKey.toString() + "_" + this.loggedInUserIdProvider.get() + todayDate;
        if (lastDay == null || !lastDay.equals(uniqueLastDay)) {
            // The marker is committed before the event is built and reported, so an exception
            // during reporting still stops further attempts that day.
            this.prefs.edit().putString(prefKey, uniqueLastDay).commit();
            HoneyClientEvent event = new HoneyClientEvent(eventName).setAnalyticsTag(AnalyticsTag.MODULE_LOW_DATA_MODE);
            // Each extra becomes a string parameter; an empty map sends the event with only its
            // name and tag.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                event.addParameter(entry.getKey(), entry.getValue());
            }
            this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
        }
    }

    private String getBandwidthRangeName(AutomaticLDMQuickExperiment$Config config, double kbps) {
        // Upper bounds are inclusive and assume veryLowBandwidth <= lowBandwidth; otherwise "low" is never returned. With
        // veryLowBandwidth = 100 and lowBandwidth = 300, a reading of 100 gives very_low, 250 gives low, and 301 gives normal.
        if (kbps <= config.veryLowBandwidth) {
            return "very_low";
        }
        if (kbps <= config.lowBandwidth) {
            return "low";
        }
        return "normal";
    }

    /**
     * Sends the reading as the string form of the double, with its range name. Because of the
     * daily marker under AutomaticLowDataModePrefKeys.lastUsageDayKey, only the first reading of
     * each day is reported.
     */
    public void logBandwidthUsage(AutomaticLDMQuickExperiment$Config config, double kbps) {
        Map<String, String> extra = Maps.newHashMap();
        extra.put("experiment_group", this.quickExperimentController.getMetadata(this.quickExperiment).getGroupName());
        extra.put("current_bandwidth", String.valueOf(kbps));
        extra.put("bandwidth_range_name", getBandwidthRangeName(config, kbps));
        logDailyEvent(AutomaticLowDataModePrefKeys.lastUsageDayKey, "automatic_low_data_mode_daily_usage", extra);
    }

    /**
     * LDMAdaptiveFeatureController calls this each time it finds low data mode enabled; the marker
     * under LowDataModePrefKeys.lastUsageDayKey cuts these calls down to one event per day.
     */
    public void logDailyUsage() {
        Map<String, String> extra = Maps.newHashMap();
        extra.put("experiment_group", this.quickExperimentController.getMetadata(this.quickExperiment).getGroupName());
        logDailyEvent(LowDataModePrefKeys.lastUsageDayKey, "low_data_mode_daily_usage", extra);
    }
}
