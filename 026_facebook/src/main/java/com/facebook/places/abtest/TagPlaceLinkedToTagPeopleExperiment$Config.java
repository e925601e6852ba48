/*
 * Immutable value carrying the should-link flag for this experiment, assigned once by the
 * package-private constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class TagPlaceLinkedToTagPeopleExperiment$Config {
    public final boolean shouldLink;

    TagPlaceLinkedToTagPeopleExperiment$Config(boolean shouldLink) {
        this.shouldLink = shouldLink;
    }
}
