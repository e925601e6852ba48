/*
 * Immutable holder for one public boolean, enabled, fixed at construction.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ForegroundPlacePickerFetchExperiment$Config {
    public final boolean enabled;

    ForegroundPlacePickerFetchExperiment$Config(boolean enabled) {
        this.enabled = enabled;
    }
}
