package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;

/**
 * Deserializes JSON objects into ImmutableMaps with String keys; null values are skipped.
 */
public class ImmutableMapDeserializer<T> extends JsonDeserializer<ImmutableMap<String, T>> {
  private final JavaType valueType;

  private JsonDeserializer<T> valueDeserializer;

  public ImmutableMapDeserializer(JavaType type) {
    // Parameter 1 is the value type. Keys are taken as String, which builtinDeserializer checks
    // before creating this.
    valueType = type.containedType(1);
  }

  /**
   * When jp.hasCurrentToken() is false or the token is VALUE_NULL, jp.skipChildren() is called and an empty map is
   * returned. Any other token that is not START_OBJECT throws JsonParseException without a throws
   * clause.
   */
  public ImmutableMap<String, T> deserializeMap(
    JsonParser jp,
    DeserializationContext ctx) throws IOException {
    ImmutableMap<String, T> ret;
    FbObjectMapper om = (FbObjectMapper) jp.getCodec();

    if (jp.hasCurrentToken()
      && jp.getCurrentToken() != JsonToken.VALUE_NULL) {

      if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
        throw sneakyThrow(new JsonParseException(
          "Failed to deserialize to a map - missing start_object token",
          jp.getCurrentLocation()));
      }

      // Resolved on the first non-null object and then reused for every later value.
      if (valueDeserializer == null) {
        // only initialize once we've resolved this thing that is a map
        valueDeserializer = om.deserializerForJavaType(ctx, valueType);
      }

      ImmutableMap.Builder<String, T> mapBuilder = ImmutableMap.builder();

      // Only FIELD_NAME tokens start an entry, and jp.nextToken() moves off the name before the value is
      // read. Entries whose value yields null are left out.
      while (FbJsonChecker.nextToken(jp) != JsonToken.END_OBJECT) {
        if (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
          String field = jp.getCurrentName();
          jp.nextToken();
          T value = valueDeserializer.deserialize(jp, ctx);
          if (value != null) {
            mapBuilder.put(field, value);
          }
        }
      }

      ret = mapBuilder.build();
    } else {
      jp.skipChildren();
      ret = ImmutableMap.of();
    }


    return ret;
  }

  @Override
  public ImmutableMap<String, T> deserialize(
      JsonParser jp,
      DeserializationContext ctx) throws IOException {
    return deserializeMap(jp, ctx);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
