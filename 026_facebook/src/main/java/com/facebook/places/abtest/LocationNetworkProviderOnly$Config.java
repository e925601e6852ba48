/*
 * Immutable value holding the single network-provider-only flag, assigned once by the
 * package-private constructor.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class LocationNetworkProviderOnly$Config {
    /**
     * Read directly by callers; there is no getter.
     */
    public final boolean networkProviderOnly;

    LocationNetworkProviderOnly$Config(boolean networkProviderOnly) {
        this.networkProviderOnly = networkProviderOnly;
    }
}
