/*
 * Holds the immutable result of one experiment read: whether the experiment is enabled, plus a
 * reference back to the experiment object that built it.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NonintrusiveErrorsExperiment$Config {

    public final boolean enabled;
    final NonintrusiveErrorsExperiment experiment;

    NonintrusiveErrorsExperiment$Config(NonintrusiveErrorsExperiment experiment, boolean flag)
    {
        this.experiment = experiment;
        enabled = flag;
    }
}
