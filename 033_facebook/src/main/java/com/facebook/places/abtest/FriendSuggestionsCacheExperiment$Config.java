/*
 * Immutable holder for the experiment that created it and a public shouldEnable flag, both final
 * and set once by the package-private constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FriendSuggestionsCacheExperiment$Config {
    final FriendSuggestionsCacheExperiment experiment;
    public final boolean shouldEnable;

    FriendSuggestionsCacheExperiment$Config(FriendSuggestionsCacheExperiment friendSuggestionsCacheExperiment, boolean shouldEnable) {
        this.experiment = friendSuggestionsCacheExperiment;
        this.shouldEnable = shouldEnable;
    }
}
