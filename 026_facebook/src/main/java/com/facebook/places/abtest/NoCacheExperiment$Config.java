/*
 * Immutable value carrying the disable-cache flag, assigned once by the package-private
 * constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NoCacheExperiment$Config {
    public final boolean disableCache;

    NoCacheExperiment$Config(boolean disableCache) {
        this.disableCache = disableCache;
    }
}
