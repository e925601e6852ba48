/*
 * Turns measured download bandwidth into image prefetch and image quality levels, using thresholds
 * from a quick-experiment config. Each level getter fetches the config, logs exposure and calls
 * sampleBandwidth. That method reads the current estimate and folds valid readings into running
 * max, min, total and count. Once the span of a window reaches the configured logging interval and
 * logging is enabled, it reports an analytics event with those statistics and the config, then
 * starts a new window. The statistics live in this singleton and are updated under its lock.
 */
package com.facebook.lowdatamode.automatic.gk;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.http.observer.DownloadBandwidthManager;
import com.facebook.lowdatamode.automatic.AutomaticLDMQuickExperiment;
import com.facebook.lowdatamode.automatic.AutomaticLDMQuickExperiment$Config;
import com.facebook.lowdatamode.interfaces.LowDataModeLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutomaticLDMServices {
    private final QuickExperimentController quickExperimentController;
    private final AutomaticLDMQuickExperiment quickExperiment;
    private final DownloadBandwidthManager bandwidthManager;
    private final LowDataModeLogger lowDataModeLogger;
    private double maxBandwidth;
    private double minBandwidth;
    private final double defaultBandwidth = 1000000.0d;
    /**
     * Valid readings in the current logging window; zero makes the next reading reseed every
     * statistic and both timestamps.
     */
    private int sampleCount = 0;
    /**
     * Monotonic time of the window's first valid reading, compared with lastSampleTime to decide
     * when to log.
     */
    private long firstSampleTime;
    private final AnalyticsLogger analyticsLogger;
    private double totalBandwidth;
    private long lastSampleTime;
    private Clock clock;
    private MonotonicClock monotonicClock;

    @Inject
    public AutomaticLDMServices(AnalyticsLogger analyticsLogger, Clock pClock, MonotonicClock pMonotonicClock, AutomaticLDMQuickExperiment pQuickExperiment, QuickExperimentController pQuickExperimentController, LowDataModeLogger pLowDataModeLogger) {
        this.analyticsLogger = analyticsLogger;
        this.clock = pClock;
        this.monotonicClock = pMonotonicClock;
        this.quickExperiment = pQuickExperiment;
        this.quickExperimentController = pQuickExperimentController;
        // Created here rather than injected, so each instance reads bandwidth from its own
        // manager.
        this.bandwidthManager = new DownloadBandwidthManager();
        this.lowDataModeLogger = pLowDataModeLogger;
    }

    /**
     * Tiers are checked from the lowest threshold up, so the first match wins; above normal it
     * returns 3. Example with thresholds 100,000, 300,000 and 800,000: a reading of 250,000
     * returns imagePrefetchLowBandwidth, while the 1,000,000 fallback returns 3.
     */
    public int getImagePrefetchLevel() {
        AutomaticLDMQuickExperiment$Config config = this.quickExperimentController.getConfig(this.quickExperiment);
        this.quickExperimentController.logExposure(this.quickExperiment);
        double bandwidth = sampleBandwidth();
        // Usage is reported for any reading at or below the normal threshold, including the
        // very-low and low tiers.
        if (bandwidth <= config.normalBandwidth) {
            this.lowDataModeLogger.logBandwidthUsage(config, bandwidth);
        }
        if (bandwidth <= config.veryLowBandwidth) {
            return config.imagePrefetchVeryLowBandwidth;
        }
        if (bandwidth <= config.lowBandwidth) {
            return config.imagePrefetchLowBandwidth;
        }
        return bandwidth <= config.normalBandwidth ? config.imagePrefetchNormalBandwidth : 3;
    }

    /**
     * Bandwidth is sampled before the enabled check, so even disabled calls feed the logging
     * statistics. The result is -1 when the feature is off or bandwidth is above normal, and
     * otherwise the level of the lowest matching tier.
     */
    public int getImageQualityLevel() {
        AutomaticLDMQuickExperiment$Config config = this.quickExperimentController.getConfig(this.quickExperiment);
        this.quickExperimentController.logExposure(this.quickExperiment);
        double bandwidth = sampleBandwidth();
        if (!config.imageQualityEnabled) {
            return -1;
        }
        if (bandwidth <= config.veryLowBandwidth) {
            return config.imageQualityVeryLowBandwidth;
        }
        if (bandwidth <= config.lowBandwidth) {
            return config.imageQualityLowBandwidth;
        }
        if (bandwidth <= config.normalBandwidth) {
            return config.imageQualityNormalBandwidth;
        }
        return -1;
    }

    public synchronized double sampleBandwidth() {
        double bandwidth = this.bandwidthManager.getDownloadBandwidth();
        // A negative reading is replaced by 1,000,000 and is neither counted in the statistics nor
        // able to trigger logging.
        if (bandwidth < 0.0d) {
            bandwidth = 1000000.0d;
        } else {
            // The first reading of a window sets max, min and total to itself and both timestamps
            // to now.
            if (this.sampleCount == 0) {
                this.firstSampleTime = this.monotonicClock.now();
                this.lastSampleTime = this.firstSampleTime;
                this.maxBandwidth = bandwidth;
                this.minBandwidth = bandwidth;
                this.totalBandwidth = bandwidth;
                this.sampleCount++;
            } else {
                this.lastSampleTime = this.monotonicClock.now();
                this.maxBandwidth = Math.max(bandwidth, this.maxBandwidth);
                this.minBandwidth = Math.min(bandwidth, this.minBandwidth);
                this.totalBandwidth += bandwidth;
                this.sampleCount++;
            }
            AutomaticLDMQuickExperiment$Config config = this.quickExperimentController.getConfig(this.quickExperiment);
            this.quickExperimentController.logExposure(this.quickExperiment);
            // The window is measured on the monotonic clock, while the event itself is stamped
            // with the other clock. With logging disabled, the window never resets and the
            // statistics keep accumulating.
            if (this.lastSampleTime - this.firstSampleTime >= config.loggingInterval && config.loggingEnabled) {
                HoneyClientEvent honeyClientEvent = new HoneyClientEvent("automatic_low_data_mode");
                honeyClientEvent.setTime(this.clock.now());
                honeyClientEvent.addParameter("max_bandwidth", this.maxBandwidth);
                honeyClientEvent.addParameter("min_bandwidth", this.minBandwidth);
                // The count is at least 1 here because it was just incremented. Example: readings
                // of 200,000, 400,000 and 600,000 give max 600,000, min 200,000 and avg 400,000.
                honeyClientEvent.addParameter("avg_bandwidth", this.totalBandwidth / ((double) this.sampleCount));
                honeyClientEvent.addParameter("current_bandwidth", bandwidth);
                addConfigFields(honeyClientEvent);
                this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) honeyClientEvent);
                // Only the count is reset; the next valid reading sees zero and reinitialises the
                // other fields.
                this.sampleCount = 0;
            }
        }
        return bandwidth;
    }

    /**
     * Attaches the nine thresholds and per-tier levels of the current config, so each event
     * records the settings that produced its levels.
     */
    private void addConfigFields(HoneyClientEvent honeyClientEvent) {
        AutomaticLDMQuickExperiment$Config config = this.quickExperimentController.getConfig(this.quickExperiment);
        this.quickExperimentController.logExposure(this.quickExperiment);
        honeyClientEvent.addParameter("very_low_bandwidth", config.veryLowBandwidth);
        honeyClientEvent.addParameter("low_bandwidth", config.lowBandwidth);
        honeyClientEvent.addParameter("normal_bandwidth", config.normalBandwidth);
        honeyClientEvent.addParameter("image_quality_very_low_bandwidth", config.imageQualityVeryLowBandwidth);
        honeyClientEvent.addParameter("image_quality_low_bandwidth", config.imageQualityLowBandwidth);
        honeyClientEvent.addParameter("image_quality_normal_bandwidth", config.imageQualityNormalBandwidth);
        honeyClientEvent.addParameter("image_prefetch_very_low_bandwidth", config.imagePrefetchVeryLowBandwidth);
        honeyClientEvent.addParameter("image_prefetch_low_bandwidth", config.imagePrefetchLowBandwidth);
        honeyClientEvent.addParameter("image_prefetch_normal_bandwidth", config.imagePrefetchNormalBandwidth);
    }
}
