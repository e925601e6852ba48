package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable result of createConfig: whether creative editing is on, and whether auto-enhance
 * starts on.
 */
@Immutable
public class CreativeEditingQuickExperiment$Config {
    public final boolean isEnabled;
    public final boolean autoEnhanceOn;

    CreativeEditingQuickExperiment$Config(boolean isEnabled, boolean autoEnhanceOn) {
        this.isEnabled = isEnabled;
        this.autoEnhanceOn = autoEnhanceOn;
    }
}
