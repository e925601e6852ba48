/*
 * Immutable holder of one flag, true only when multi_photo_share equals "enabled".
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class MultiPhotoShareQuickExperiment$Config {
    public final boolean enabled;

    MultiPhotoShareQuickExperiment$Config(boolean enabled) {
        this.enabled = enabled;
    }
}
