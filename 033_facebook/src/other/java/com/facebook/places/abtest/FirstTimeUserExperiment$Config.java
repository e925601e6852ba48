/*
 * Immutable holder for the experiment that built it and a public enabled flag, both final and set
 * once in the package-private constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FirstTimeUserExperiment$Config {
    final FirstTimeUserExperiment experiment;
    public final boolean enabled;

    FirstTimeUserExperiment$Config(FirstTimeUserExperiment firstTimeUserExperiment, boolean enabled) {
        this.experiment = firstTimeUserExperiment;
        this.enabled = enabled;
    }
}
