/*
 * Supplies ObjectMapperWithUncheckedException to the injector; get delegates to create, which
 * wraps the ObjectMapper the injector returns in a new instance on every call.
 */
package com.facebook.common.json;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class ObjectMapperWithUncheckedExceptionAutoProvider extends AbstractProvider<ObjectMapperWithUncheckedException> {
    public ObjectMapperWithUncheckedExceptionAutoProvider()
    {
    }

    @Override
    public ObjectMapperWithUncheckedException get()
    {
        return create();
    }

    public ObjectMapperWithUncheckedException create()
    {
        // The mapper is requested by its base type ObjectMapper, not as FbObjectMapper.
        return new ObjectMapperWithUncheckedException(getInstance(ObjectMapper.class));
    }
}
