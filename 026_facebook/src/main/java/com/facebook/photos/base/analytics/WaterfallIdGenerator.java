/*
 * Returns a newly generated UUID, as a string, on each call; the generator keeps no state.
 */
package com.facebook.photos.base.analytics;

import com.facebook.common.identifiers.SafeUUIDGenerator;

import javax.inject.Inject;

public class WaterfallIdGenerator {
    @Inject
    public WaterfallIdGenerator() {
    }

    public String generateId() {
        return SafeUUIDGenerator.generateUuid().toString();
    }
}
