/*
 * Chooses, on each call, which ThrottlingPolicy implementation to build from the throttlingPolicy
 * string of the buffer manager experiment config. It passes the clock, the buffer manager and the
 * config provider to whichever policy it picks.
 */
package com.facebook.video.server;

import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.InjectorLike;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

import javax.inject.Inject;
import javax.inject.Provider;

public class ThrottlingPolicyFactory {
    private static ThrottlingPolicyFactory createFactory(InjectorLike injector) {
        return new ThrottlingPolicyFactory();
    }

    /**
     * Returns a new factory on each call, so no instance is shared between callers.
     */
    public static ThrottlingPolicyFactory getInstance(InjectorLike injector) {
        return createFactory(injector);
    }

    @Inject
    public ThrottlingPolicyFactory() {
    }

    public static ThrottlingPolicy createPolicy(Provider<VideoBufferManagerExperiment$Config> configProvider, MonotonicClock clock, VideoBufferManager bufferManager) {
        ThrottlingPolicyFactory$ThrottlingPolicyType throttlingType;
        try {
            // valueOf matches the enum constant names, such as VIDEO_BUFFER_MANAGER, not the
            // lowercase values. Any unmatched string falls back to ZERO and so to
            // VideoZeroThrottlingPolicy.
            throttlingType = ThrottlingPolicyFactory$ThrottlingPolicyType.valueOf(configProvider.get().throttlingPolicy);
        } catch (IllegalArgumentException e) {
            throttlingType = ThrottlingPolicyFactory$ThrottlingPolicyType.ZERO;
        }
        switch (throttlingType) {
            case VIDEO_BUFFER_MANAGER:
                return new VideoBufferManagerBasedThrottlingPolicy(clock, bufferManager, configProvider);
            case BANDWIDTH:
                return new VideoBandwidthBasedThrottlingPolicy(configProvider, clock);
            default:
                return new VideoZeroThrottlingPolicy();
        }
    }
}
