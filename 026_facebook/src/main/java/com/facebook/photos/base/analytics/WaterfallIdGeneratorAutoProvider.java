/*
 * Injector provider that returns a new stateless WaterfallIdGenerator on every get() call; it
 * needs no dependencies.
 */
package com.facebook.photos.base.analytics;

import com.facebook.inject.AbstractProvider;

public final class WaterfallIdGeneratorAutoProvider extends AbstractProvider<WaterfallIdGenerator> {
    @Override
    public WaterfallIdGenerator get() {
        return createWaterfallIdGenerator();
    }

    public WaterfallIdGenerator createWaterfallIdGenerator() {
        return new WaterfallIdGenerator();
    }
}
