/*
 * Declares the "android_video_prefetch" XConfig with a single setting, the maximum number of bytes
 * to prefetch, and registers that setting with the XConfig base class.
 */
package com.facebook.video.abtest;

import com.facebook.xconfig.core.XConfig;
import com.facebook.xconfig.core.XConfigName;
import com.facebook.xconfig.core.XConfigSetting;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public final class VideoPrefetchXConfig extends XConfig {
    private static final XConfigName configName = new XConfigName("android_video_prefetch");
    /**
     * Public so callers can look up max_bytes_to_prefetch using this setting object.
     */
    public static final XConfigSetting maxBytesToPrefetchSetting = new XConfigSetting(configName, "max_bytes_to_prefetch");
    private static final ImmutableSet<XConfigSetting> settings = ImmutableSet.of(maxBytesToPrefetchSetting);

    public static VideoPrefetchXConfig getInstance() {
        return create();
    }

    private static VideoPrefetchXConfig create() {
        return new VideoPrefetchXConfig();
    }

    @Inject
    public VideoPrefetchXConfig() {
        // The base class gets the config name plus the one-element settings set built from the
        // fields above.
        super(configName, settings);
    }
}
