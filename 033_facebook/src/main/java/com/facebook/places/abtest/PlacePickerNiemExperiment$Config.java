/*
 * Holds the immutable enabled flag read for this experiment, along with a reference to the
 * experiment object that created the Config.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PlacePickerNiemExperiment$Config {

    public final boolean enabled;
    final PlacePickerNiemExperiment experiment;

    PlacePickerNiemExperiment$Config(PlacePickerNiemExperiment experiment, boolean flag)
    {
        this.experiment = experiment;
        enabled = flag;
    }
}
