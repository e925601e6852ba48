/*
 * Immutable holder for the creating NoAutocorrectExperiment and a public shouldDisable flag,
 * constructible only from this package.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NoAutocorrectExperiment$Config {
    final NoAutocorrectExperiment experiment;
    public final boolean shouldDisable;

    NoAutocorrectExperiment$Config(NoAutocorrectExperiment noAutocorrectExperiment, boolean shouldDisable) {
        this.experiment = noAutocorrectExperiment;
        this.shouldDisable = shouldDisable;
    }
}
