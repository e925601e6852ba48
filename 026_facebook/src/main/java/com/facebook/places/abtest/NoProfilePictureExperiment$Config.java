/*
 * Immutable value that pairs the experiment which built it with its enabled flag; both are
 * assigned once in the package-private constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NoProfilePictureExperiment$Config {
    final NoProfilePictureExperiment experiment;
    public final boolean enabled;

    NoProfilePictureExperiment$Config(NoProfilePictureExperiment experiment, boolean enabled) {
        this.experiment = experiment;
        this.enabled = enabled;
    }
}
