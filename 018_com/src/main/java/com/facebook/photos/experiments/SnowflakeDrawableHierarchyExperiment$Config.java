/*
 * Holds one immutable flag, fixed at construction, saying whether the experiment is enabled.
 */
package com.facebook.photos.experiments;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SnowflakeDrawableHierarchyExperiment$Config {
    public final boolean enabled;

    SnowflakeDrawableHierarchyExperiment$Config(boolean enabled) {
        this.enabled = enabled;
    }
}
