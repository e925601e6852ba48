package com.facebook.common.json;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonFactory;

/**
 * Provides the {@link JsonFactory} binding of {@link FbJsonModule}.
 */
public final class JsonFactoryMethodAutoProvider extends AbstractProvider<JsonFactory> {
  /** The injector's JsonFactory (one per injector, as bound). */
  public static JsonFactory getInstance(InjectorLike injector) {
    return injector.getInstance(JsonFactory.class);
  }

  @Override
  public JsonFactory get() {
    return FbJsonModule.provideJsonFactory();
  }
}
