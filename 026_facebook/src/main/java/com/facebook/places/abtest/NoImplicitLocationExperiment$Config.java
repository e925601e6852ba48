/*
 * Immutable value carrying the stop-implicit flag, assigned once through the package-private
 * constructor.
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
