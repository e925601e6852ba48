/*
 * Immutable value carrying the experimental search-style flag, assigned once by the
 * package-private constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SearchBarStyleExperiment$Config {
    public final boolean showExperimentalStyle;

    SearchBarStyleExperiment$Config(boolean showExperimentalStyle) {
        this.showExperimentalStyle = showExperimentalStyle;
    }
}
