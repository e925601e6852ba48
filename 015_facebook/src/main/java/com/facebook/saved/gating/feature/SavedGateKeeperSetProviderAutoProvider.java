/*
 * Injector provider that builds a SavedGateKeeperSetProvider with its no-argument constructor;
 * provide() just delegates to create().
 */
package com.facebook.saved.gating.feature;

import com.facebook.inject.AbstractProvider;

public final class SavedGateKeeperSetProviderAutoProvider extends AbstractProvider<SavedGateKeeperSetProvider> {
    @Override
    public Object provide() {
        return create();
    }

    public SavedGateKeeperSetProvider create() {
        return new SavedGateKeeperSetProvider();
    }
}
