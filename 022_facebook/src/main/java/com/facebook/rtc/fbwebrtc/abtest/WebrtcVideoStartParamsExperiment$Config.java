/*
 * Holds one immutable set of video-call tuning values taken from an experiment and returns each
 * through an accessor that falls back to a default supplied by the caller. All values are fixed by
 * the package-private constructor. The numeric accessors treat zero or a negative value as unset.
 * The string accessor treats a value that StringUtil.isEmpty reports empty as unset.
 * WebrtcVideoStartParamsExperiment.buildConfig fills a missing int with 0 and a missing float with
 * -1.0f, so any missing numeric parameter ends up at the caller's default.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.common.util.StringUtil;

public class WebrtcVideoStartParamsExperiment$Config {
    /**
     * The bitrate, frame-rate and frame-size ints use 0 or less to mean not set; buildConfig
     * supplies 0 when the parameter is missing.
     */
    private final int minBitrate;
    private final int startBitrate;
    private final int maxBitrate;
    /**
     * Can be null when the experiment omits boosted_networks, because buildConfig passes null as
     * its fallback.
     */
    private final String boostedNetworks;
    /**
     * The float fields receive -1.0f from buildConfig when missing, so a negative value here
     * normally means not set.
     */
    private final float startBitrateBoostRate;
    private final int frameRate;
    private final int frameWidth;
    private final int frameHeight;
    /**
     * Each local and remote pair is stored and read on its own, and nothing checks one value
     * against another.
     */
    private final int localNoIncomingAudioMs;
    private final int remoteNoIncomingAudioMs;
    private final float localAudioLossPercentage;
    private final float remoteAudioLossPercentage;
    private final int localResumeTestIntervalMs;
    private final int remoteResumeTestIntervalMs;
    private final int localResumeMaxAudioIntervalMs;
    private final int remoteResumeMaxAudioIntervalMs;
    private final float localResumeMaxPacketLoss;
    private final float remoteResumeMaxPacketLoss;
    private final int localResumeMinAudioBwe;
    private final int remoteResumeMinAudioBwe;
    private final int localResumeThrottlingTimeMs;
    private final int localResumeThrottledBwBps;

    /**
     * Stores every argument as given, with no range checks. There are twenty-two positional ints
     * and floats, so swapping two of the same type still compiles and silently misroutes values.
     */
    WebrtcVideoStartParamsExperiment$Config(int minBitrate, int startBitrate, int maxBitrate, String boostedNetworks, float startBitrateBoostRate, int frameRate, int frameWidth, int frameHeight, int localNoIncomingAudioMs, int remoteNoIncomingAudioMs, float localAudioLossPercentage, float remoteAudioLossPercentage, int localResumeTestIntervalMs, int remoteResumeTestIntervalMs, int localResumeMaxAudioIntervalMs, int remoteResumeMaxAudioIntervalMs, float localResumeMaxPacketLoss, float remoteResumeMaxPacketLoss, int localResumeMinAudioBwe, int remoteResumeMinAudioBwe, int localResumeThrottlingTimeMs, int localResumeThrottledBwBps) {
        this.minBitrate = minBitrate;
        this.startBitrate = startBitrate;
        this.maxBitrate = maxBitrate;
        this.boostedNetworks = boostedNetworks;
        this.startBitrateBoostRate = startBitrateBoostRate;
        this.frameRate = frameRate;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.localNoIncomingAudioMs = localNoIncomingAudioMs;
        this.remoteNoIncomingAudioMs = remoteNoIncomingAudioMs;
        this.localAudioLossPercentage = localAudioLossPercentage;
        this.remoteAudioLossPercentage = remoteAudioLossPercentage;
        this.localResumeTestIntervalMs = localResumeTestIntervalMs;
        this.remoteResumeTestIntervalMs = remoteResumeTestIntervalMs;
        this.localResumeMaxAudioIntervalMs = localResumeMaxAudioIntervalMs;
        this.remoteResumeMaxAudioIntervalMs = remoteResumeMaxAudioIntervalMs;
        this.localResumeMaxPacketLoss = localResumeMaxPacketLoss;
        this.remoteResumeMaxPacketLoss = remoteResumeMaxPacketLoss;
        this.localResumeMinAudioBwe = localResumeMinAudioBwe;
        this.remoteResumeMinAudioBwe = remoteResumeMinAudioBwe;
        this.localResumeThrottlingTimeMs = localResumeThrottlingTimeMs;
        this.localResumeThrottledBwBps = localResumeThrottledBwBps;
    }

    /**
     * Returns minBitrate when it is above zero, else defaultValue. For example, with minBitrate 0,
     * minBitrateOrDefault(150) gives 150, and with minBitrate 300 it gives 300. The other int
     * accessors below use the same rule.
     */
    public int minBitrateOrDefault(int defaultValue) {
        int value;
        if (this.minBitrate > 0) {
            value = this.minBitrate;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int startBitrateOrDefault(int defaultValue) {
        int value;
        if (this.startBitrate > 0) {
            value = this.startBitrate;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int maxBitrateOrDefault(int defaultValue) {
        int value;
        if (this.maxBitrate > 0) {
            value = this.maxBitrate;
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Returns the stored network string unless StringUtil.isEmpty reports it empty, in which case
     * defaultValue is returned.
     */
    public String boostedNetworksOrDefault(String defaultValue) {
        String value;
        if (!StringUtil.isEmpty(this.boostedNetworks)) {
            value = this.boostedNetworks;
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * The test is !(x <= 0.0f), not x > 0.0f, so a NaN field counts as set and is returned. A
     * field of 0.0f or the -1.0f fallback yields defaultValue.
     */
    public float startBitrateBoostRateOrDefault(float defaultValue) {
        float value;
        if (!(this.startBitrateBoostRate <= 0.0f)) {
            value = this.startBitrateBoostRate;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int frameRateOrDefault(int defaultValue) {
        int value;
        if (this.frameRate > 0) {
            value = this.frameRate;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int frameWidthOrDefault(int defaultValue) {
        int value;
        if (this.frameWidth > 0) {
            value = this.frameWidth;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int frameHeightOrDefault(int defaultValue) {
        int value;
        if (this.frameHeight > 0) {
            value = this.frameHeight;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int localNoIncomingAudioMsOrDefault(int defaultValue) {
        int value;
        if (this.localNoIncomingAudioMs > 0) {
            value = this.localNoIncomingAudioMs;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int remoteNoIncomingAudioMsOrDefault(int defaultValue) {
        int value;
        if (this.remoteNoIncomingAudioMs > 0) {
            value = this.remoteNoIncomingAudioMs;
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Same rule as the boost-rate accessor: 0.0f and -1.0f both give defaultValue, and 2.5f is
     * returned as is.
     */
    public float localAudioLossPercentageOrDefault(float defaultValue) {
        float value;
        if (!(this.localAudioLossPercentage <= 0.0f)) {
            value = this.localAudioLossPercentage;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public float remoteAudioLossPercentageOrDefault(float defaultValue) {
        float value;
        if (!(this.remoteAudioLossPercentage <= 0.0f)) {
            value = this.remoteAudioLossPercentage;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int localResumeTestIntervalMsOrDefault(int defaultValue) {
        int value;
        if (this.localResumeTestIntervalMs > 0) {
            value = this.localResumeTestIntervalMs;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int remoteResumeTestIntervalMsOrDefault(int defaultValue) {
        int value;
        if (this.remoteResumeTestIntervalMs > 0) {
            value = this.remoteResumeTestIntervalMs;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int localResumeMaxAudioIntervalMsOrDefault(int defaultValue) {
        int value;
        if (this.localResumeMaxAudioIntervalMs > 0) {
            value = this.localResumeMaxAudioIntervalMs;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int remoteResumeMaxAudioIntervalMsOrDefault(int defaultValue) {
        int value;
        if (this.remoteResumeMaxAudioIntervalMs > 0) {
            value = this.remoteResumeMaxAudioIntervalMs;
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * A loss of exactly 0.0f cannot be expressed through this accessor, because it falls back to
     * defaultValue.
     */
    public float localResumeMaxPacketLossOrDefault(float defaultValue) {
        float value;
        if (!(this.localResumeMaxPacketLoss <= 0.0f)) {
            value = this.localResumeMaxPacketLoss;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public float remoteResumeMaxPacketLossOrDefault(float defaultValue) {
        float value;
        if (!(this.remoteResumeMaxPacketLoss <= 0.0f)) {
            value = this.remoteResumeMaxPacketLoss;
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Follows the positive-only rule. For example, with a field of -5 and a call with defaultValue
     * 32000, the result is 32000.
     */
    public int localResumeMinAudioBweOrDefault(int defaultValue) {
        int value;
        if (this.localResumeMinAudioBwe > 0) {
            value = this.localResumeMinAudioBwe;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int remoteResumeMinAudioBweOrDefault(int defaultValue) {
        int value;
        if (this.remoteResumeMinAudioBwe > 0) {
            value = this.remoteResumeMinAudioBwe;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public int localResumeThrottlingTimeMsOrDefault(int defaultValue) {
        int value;
        if (this.localResumeThrottlingTimeMs > 0) {
            value = this.localResumeThrottlingTimeMs;
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Because zero also falls back, the experiment cannot force this value, or any other int here,
     * to 0 through its accessor.
     */
    public int localResumeThrottledBwBpsOrDefault(int defaultValue) {
        int value;
        if (this.localResumeThrottledBwBps > 0) {
            value = this.localResumeThrottledBwBps;
        } else {
            value = defaultValue;
        }
        return value;
    }
}
