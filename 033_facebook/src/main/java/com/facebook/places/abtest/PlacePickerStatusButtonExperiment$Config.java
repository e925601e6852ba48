/*
 * Holds one immutable enabled flag, read through getEnabled, with no reference back to the
 * experiment.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PlacePickerStatusButtonExperiment$Config {

    private final boolean enabled;

    public boolean getEnabled()
    {
        return enabled;
    }

    PlacePickerStatusButtonExperiment$Config(boolean flag)
    {
        enabled = flag;
    }
}
