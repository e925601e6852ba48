/*
 * Carries one immutable flag read from the experiment's parameters, shouldShowOxygenMaps, together
 * with the experiment object that produced it.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class OxygenMapsPlaceCreationExperiment$Config {

    public final boolean shouldShowOxygenMaps;
    final OxygenMapsPlaceCreationExperiment experiment;

    OxygenMapsPlaceCreationExperiment$Config(OxygenMapsPlaceCreationExperiment experiment, boolean flag)
    {
        this.experiment = experiment;
        shouldShowOxygenMaps = flag;
    }
}
