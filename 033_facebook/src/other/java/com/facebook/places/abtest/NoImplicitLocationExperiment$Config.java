/*
 * Immutable holder for a single public stopImplicit flag, set once at construction.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NoImplicitLocationExperiment$Config {
    public final boolean stopImplicit;

    NoImplicitLocationExperiment$Config(boolean stopImplicit) {
        this.stopImplicit = stopImplicit;
    }
}
