package com.facebook.common.json;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Provides the {@link ObjectMapper} binding of {@link FbJsonModule}: the FbObjectMapper.
 */
public final class FbObjectMapperMethodAutoProvider extends AbstractProvider<ObjectMapper> {
  /** The injector's ObjectMapper (one per injector, as bound). */
  public static ObjectMapper getInstance(InjectorLike injector) {
    return injector.getInstance(ObjectMapper.class);
  }

  @Override
  public ObjectMapper get() {
    return FbJsonModule.provideObjectMapper(getInstance(FbObjectMapper.class));
  }
}
