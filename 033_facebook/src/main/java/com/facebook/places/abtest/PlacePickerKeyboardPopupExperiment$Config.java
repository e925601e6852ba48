/*
 * Holds a single immutable enabled flag, kept private and read through getEnabled, with no
 * reference back to the experiment.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PlacePickerKeyboardPopupExperiment$Config {

    private final boolean enabled;

    PlacePickerKeyboardPopupExperiment$Config(boolean flag)
    {
        enabled = flag;
    }

    public boolean getEnabled()
    {
        return enabled;
    }
}
