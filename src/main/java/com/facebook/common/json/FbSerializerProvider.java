package com.facebook.common.json;

import com.fasterxml.jackson.databind.JsonSerializer;

/**
 * Where generated serializers register themselves: the registry that FbObjectMapper's
 * serializer provider reads first.
 */
public final class FbSerializerProvider {
  private FbSerializerProvider() {}

  public static <T> void register(Class<? extends T> clazz, JsonSerializer<T> serializer) {
    FbObjectMapper.registerSerializer(clazz, serializer);
  }
}
