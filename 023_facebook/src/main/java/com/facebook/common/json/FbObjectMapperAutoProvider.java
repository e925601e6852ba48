/*
 * Supplies FbObjectMapper to the injector; get delegates to createObjectMapper, which builds a new
 * mapper on every call.
 */
package com.facebook.common.json;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.core.JsonFactory;

public final class FbObjectMapperAutoProvider extends AbstractProvider<FbObjectMapper> {
    public FbObjectMapperAutoProvider()
    {
    }

    @Override
    public FbObjectMapper get()
    {
        return createObjectMapper();
    }

    public FbObjectMapper createObjectMapper()
    {
        // The JsonFactory is looked up through the injector on every call.
        return new FbObjectMapper(getInstance(JsonFactory.class));
    }
}
