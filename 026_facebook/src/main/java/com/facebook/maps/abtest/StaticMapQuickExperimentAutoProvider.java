/*
 * Builds a fresh StaticMapQuickExperiment on every request, with provide() delegating to create()
 * so both return the same kind.
 */
package com.facebook.maps.abtest;

import com.facebook.inject.AbstractProvider;

public final class StaticMapQuickExperimentAutoProvider extends AbstractProvider<StaticMapQuickExperiment> {
    @Override
    public Object provide() {
        return create();
    }

    public StaticMapQuickExperiment create() {
        return new StaticMapQuickExperiment();
    }
}
