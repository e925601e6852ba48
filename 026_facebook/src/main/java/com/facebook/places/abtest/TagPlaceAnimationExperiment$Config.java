/*
 * Immutable value carrying the enabled flag, assigned once by the package-private constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class TagPlaceAnimationExperiment$Config {
    public final boolean enabled;

    TagPlaceAnimationExperiment$Config(boolean enabled) {
        this.enabled = enabled;
    }
}
