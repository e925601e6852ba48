package com.facebook.composer.minutiae.protocol;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * Assisted provider of {@link MinutiaeObjectsDataFetcher}, registered by the minutiae bindings.
 */
public class MinutiaeObjectsDataFetcherProvider
    extends AbstractAssistedProvider<MinutiaeObjectsDataFetcher> {
}
