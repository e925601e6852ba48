/*
 * Immutable experiment result carrying one flag that says whether purgeable bitmaps are enabled.
 */
package com.facebook.photos.mediapicker.experiment;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PurgeableBitmapsQuickExperiment$Config {
    public final boolean enabled;

    PurgeableBitmapsQuickExperiment$Config(boolean enabled) {
        this.enabled = enabled;
    }
}
