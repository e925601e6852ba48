/*
 * Declares the android_voip configuration, whose only setting is min_webrtc_version, and exposes
 * it as a lazily created singleton. The name, the setting and the set are static fields built at
 * class initialisation, and the constructor passes them to XConfig.
 */
package com.facebook.rtc.fbwebrtc.xconfig;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.xconfig.core.XConfig;
import com.facebook.xconfig.core.XConfigName;
import com.facebook.xconfig.core.XConfigSetting;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VoipConfig extends XConfig {
    private static VoipConfig instance;
    public static final XConfigName configName = new XConfigName("android_voip");
    /**
     * Static initialisers run from top to bottom, so configName must be declared above this line
     * or the setting would receive null.
     */
    public static final XConfigSetting minWebrtcVersionSetting = new XConfigSetting(configName, "min_webrtc_version");
    /**
     * Must follow minWebrtcVersionSetting for the same reason. It is the complete list of settings
     * handed to XConfig.
     */
    private static final ImmutableSet<XConfigSetting> settings = ImmutableSet.of(minWebrtcVersionSetting);

    private static VoipConfig createInstance(InjectorLike injectorLike) {
        return new VoipConfig();
    }

    @Inject
    public VoipConfig() {
        // Every instance shares the same static name and settings objects.
        super(configName, settings);
    }

    // Lazily creates the singleton while the singleton scope is entered.
    public static VoipConfig getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (VoipConfig.class) {
            // Creates the instance only once, under the class lock, and only when an injector is
            // given; otherwise it returns the current value, which may be null.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }
}
