package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.common.util.StringUtil;

/**
 * Immutable snapshot of the raw experiment values. Every accessor returns the stored value only
 * when it is positive, or non-empty for the string. Otherwise it returns the caller's default, so
 * zero or a negative number can never be configured as a real setting.
 */
public class WebrtcVideoStartParamsExperiment$Config {
    private final int minBitrate;
    private final int startBitrate;
    private final int maxBitrate;
    private final String boostedNetworks;
    private final float startBitrateBoostRate;
    private final int frameRate;
    private final int frameWidth;
    private final int frameHeight;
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
    /**
     * Unlike the other resume settings, these two have no remote counterpart.
     */
    private final int localResumeThrottlingTimeMs;
    private final int localResumeThrottledBwBps;

    /**
     * Stores the values without any validation. The parameter order must match the call in
     * buildConfig exactly.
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
     * Example: a stored 0 (parameter absent) or -1 with default 300 returns 300, while a stored
     * 500 returns 500. The other int accessors follow the same rule.
     */
    public int minBitrateOrDefault(int defaultValue) {
        int i;
        if (this.minBitrate > 0) {
            i = this.minBitrate;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int startBitrateOrDefault(int defaultValue) {
        int i;
        if (this.startBitrate > 0) {
            i = this.startBitrate;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int maxBitrateOrDefault(int defaultValue) {
        int i;
        if (this.maxBitrate > 0) {
            i = this.maxBitrate;
        } else {
            i = defaultValue;
        }
        return i;
    }

    /**
     * Both null and the empty string fall back to the default, so an empty string can never be
     * returned from a set value.
     */
    public String boostedNetworksOrDefault(String defaultValue) {
        String str;
        if (!StringUtil.isEmpty(this.boostedNetworks)) {
            str = this.boostedNetworks;
        } else {
            str = defaultValue;
        }
        return str;
    }

    public float startBitrateBoostRateOrDefault(float defaultValue) {
        float f;
        // Written as !(x <= 0) rather than x > 0. The two differ only for NaN: NaN <= 0 is false,
        // so a stored NaN is returned instead of the default. Example: the -1.0f fallback gives
        // the default, and 1.5f gives 1.5f.
        if (!(this.startBitrateBoostRate <= 0.0f)) {
            f = this.startBitrateBoostRate;
        } else {
            f = defaultValue;
        }
        return f;
    }

    public int frameRateOrDefault(int defaultValue) {
        int i;
        if (this.frameRate > 0) {
            i = this.frameRate;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int frameWidthOrDefault(int defaultValue) {
        int i;
        if (this.frameWidth > 0) {
            i = this.frameWidth;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int frameHeightOrDefault(int defaultValue) {
        int i;
        if (this.frameHeight > 0) {
            i = this.frameHeight;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int localNoIncomingAudioMsOrDefault(int defaultValue) {
        int i;
        if (this.localNoIncomingAudioMs > 0) {
            i = this.localNoIncomingAudioMs;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int remoteNoIncomingAudioMsOrDefault(int defaultValue) {
        int i;
        if (this.remoteNoIncomingAudioMs > 0) {
            i = this.remoteNoIncomingAudioMs;
        } else {
            i = defaultValue;
        }
        return i;
    }

    /**
     * Same float rule: -1.0f or 0.0f gives the default, and NaN is passed through.
     */
    public float localAudioLossPercentageOrDefault(float defaultValue) {
        float f;
        if (!(this.localAudioLossPercentage <= 0.0f)) {
            f = this.localAudioLossPercentage;
        } else {
            f = defaultValue;
        }
        return f;
    }

    public float remoteAudioLossPercentageOrDefault(float defaultValue) {
        float f;
        if (!(this.remoteAudioLossPercentage <= 0.0f)) {
            f = this.remoteAudioLossPercentage;
        } else {
            f = defaultValue;
        }
        return f;
    }

    public int localResumeTestIntervalMsOrDefault(int defaultValue) {
        int i;
        if (this.localResumeTestIntervalMs > 0) {
            i = this.localResumeTestIntervalMs;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int remoteResumeTestIntervalMsOrDefault(int defaultValue) {
        int i;
        if (this.remoteResumeTestIntervalMs > 0) {
            i = this.remoteResumeTestIntervalMs;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int localResumeMaxAudioIntervalMsOrDefault(int defaultValue) {
        int i;
        if (this.localResumeMaxAudioIntervalMs > 0) {
            i = this.localResumeMaxAudioIntervalMs;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int remoteResumeMaxAudioIntervalMsOrDefault(int defaultValue) {
        int i;
        if (this.remoteResumeMaxAudioIntervalMs > 0) {
            i = this.remoteResumeMaxAudioIntervalMs;
        } else {
            i = defaultValue;
        }
        return i;
    }

    /**
     * Same float rule as the other float accessors, so a loss of exactly 0.0f cannot be configured
     * and yields the default.
     */
    public float localResumeMaxPacketLossOrDefault(float defaultValue) {
        float f;
        if (!(this.localResumeMaxPacketLoss <= 0.0f)) {
            f = this.localResumeMaxPacketLoss;
        } else {
            f = defaultValue;
        }
        return f;
    }

    public float remoteResumeMaxPacketLossOrDefault(float defaultValue) {
        float f;
        if (!(this.remoteResumeMaxPacketLoss <= 0.0f)) {
            f = this.remoteResumeMaxPacketLoss;
        } else {
            f = defaultValue;
        }
        return f;
    }

    public int localResumeMinAudioBweOrDefault(int defaultValue) {
        int i;
        if (this.localResumeMinAudioBwe > 0) {
            i = this.localResumeMinAudioBwe;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int remoteResumeMinAudioBweOrDefault(int defaultValue) {
        int i;
        if (this.remoteResumeMinAudioBwe > 0) {
            i = this.remoteResumeMinAudioBwe;
        } else {
            i = defaultValue;
        }
        return i;
    }

    public int localResumeThrottlingTimeMsOrDefault(int defaultValue) {
        int i;
        if (this.localResumeThrottlingTimeMs > 0) {
            i = this.localResumeThrottlingTimeMs;
        } else {
            i = defaultValue;
        }
        return i;
    }

    /**
     * With the 0 fallback from buildConfig, an absent parameter always yields the caller's
     * default.
     */
    public int localResumeThrottledBwBpsOrDefault(int defaultValue) {
        int i;
        if (this.localResumeThrottledBwBps > 0) {
            i = this.localResumeThrottledBwBps;
        } else {
            i = defaultValue;
        }
        return i;
    }
}
