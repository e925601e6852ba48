/*
 * Immutable value carrying the result-list flag, assigned once by the package-private constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class OfflineResultScreenExperiment$Config {
    public final boolean resultList;

    OfflineResultScreenExperiment$Config(boolean resultList) {
        this.resultList = resultList;
    }
}
