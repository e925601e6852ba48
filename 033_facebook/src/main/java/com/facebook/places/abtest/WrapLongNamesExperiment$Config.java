/*
 * Pairs the experiment that produced it with the boolean read from its "enabled" parameter. Both
 * fields are final and set once in the constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class WrapLongNamesExperiment$Config {
    final WrapLongNamesExperiment experiment;
    public final boolean enabled;

    WrapLongNamesExperiment$Config(WrapLongNamesExperiment experiment, boolean enabled) {
        this.experiment = experiment;
        this.enabled = enabled;
    }
}
