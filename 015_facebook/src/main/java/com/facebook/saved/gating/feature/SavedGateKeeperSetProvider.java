/*
 * Supplies a fixed set of gatekeeper names through the GatekeeperSetProvider interface, and its
 * injectable no-argument constructor lets the injector build it.
 */
package com.facebook.saved.gating.feature;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Registers gatekeepers useful for the saved library
 */
public class SavedGateKeeperSetProvider implements GatekeeperSetProvider {
    @Inject
    public SavedGateKeeperSetProvider() {
    }

    @Override
    public ImmutableSet<String> getGatekeepers() {
        // Each call returns this single name, so a further gatekeeper must be added to this
        // of(...) list.
        return ImmutableSet.of("android_native_save_dashboard");
    }
}
