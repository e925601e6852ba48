package com.facebook.common.json;

import com.facebook.inject.AbstractLibraryModule;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Singleton;

/**
 * Binds the app's JSON reading and writing: one JsonFactory and one FbObjectMapper, which is
 * also the ObjectMapper everyone else gets.
 */
public class FbJsonModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(JsonFactory.class)
        .toProvider(new JsonFactoryMethodAutoProvider())
        .inScope(Singleton.class);
    bind(FbObjectMapper.class)
        .toProvider(new FbObjectMapperAutoProvider())
        .inScope(Singleton.class);
    bind(ObjectMapper.class)
        .toProvider(new FbObjectMapperMethodAutoProvider())
        .inScope(Singleton.class);
    bind(ObjectMapperWithUncheckedException.class)
        .toProvider(new ObjectMapperWithUncheckedExceptionAutoProvider())
        .inScope(Singleton.class);
    bind(FbJsonUtil.class)
        .toProvider(new FbJsonUtilAutoProvider())
        .inScope(Singleton.class);
  }

  /** A factory without a codec: the FbObjectMapper made on it becomes the codec of its parsers. */
  static JsonFactory provideJsonFactory() {
    return new JsonFactory();
  }

  static ObjectMapper provideObjectMapper(FbObjectMapper objectMapper) {
    return objectMapper;
  }
}
