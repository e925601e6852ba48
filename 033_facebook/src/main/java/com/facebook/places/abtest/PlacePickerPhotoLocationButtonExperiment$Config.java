/*
 * Holds one immutable enabled flag, private and exposed through getEnabled, with no reference to
 * the experiment that produced it.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PlacePickerPhotoLocationButtonExperiment$Config {

    private final boolean enabled;

    public boolean getEnabled()
    {
        return enabled;
    }

    PlacePickerPhotoLocationButtonExperiment$Config(boolean flag)
    {
        enabled = flag;
    }
}
