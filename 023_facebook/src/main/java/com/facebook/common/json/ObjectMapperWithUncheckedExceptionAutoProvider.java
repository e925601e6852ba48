package com.facebook.common.json;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class ObjectMapperWithUncheckedExceptionAutoProvider extends AbstractProvider {
    public ObjectMapperWithUncheckedExceptionAutoProvider()
    {
    }

    @Override
    public Object get()
    {
        return create();
    }

    /**
     * Each call makes a new wrapper around the ObjectMapper from getInstance.
     */
    public ObjectMapperWithUncheckedException create()
    {
        return new ObjectMapperWithUncheckedException((ObjectMapper)getInstance(ObjectMapper.class));
    }
}
