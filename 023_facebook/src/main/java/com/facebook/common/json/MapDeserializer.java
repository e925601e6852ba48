package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializes JSON objects into insertion-ordered Maps with String keys; null values are
 * skipped.
 */
public class MapDeserializer<T> extends JsonDeserializer<Map<String, T>> {
  private final JavaType valueType;

  private JsonDeserializer<T> valueDeserializer;

  public MapDeserializer(JavaType type) {
    valueType = type.containedType(1);
  }

  public Map<String, T> deserializeMap(
      JsonParser jp,
      DeserializationContext ctx) throws IOException {
    Map<String, T> ret;
    // jp.getCodec() must be an FbObjectMapper or this cast fails.
    FbObjectMapper om = (FbObjectMapper) jp.getCodec();

    // Created before the branch, so the null case returns the same kind of map as a filled one.
    ret = Maps.newLinkedHashMap();

    // When jp.hasCurrentToken() is false or the token is VALUE_NULL, only jp.skipChildren() runs and the map stays empty.
    if (jp.hasCurrentToken()
        && jp.getCurrentToken() != JsonToken.VALUE_NULL) {

      if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
        throw sneakyThrow(new JsonParseException(
            "Failed to deserialize to a map - missing start_object token",
            jp.getCurrentLocation()));
      }

      if (valueDeserializer == null) {
        // only initialize once we've resolved this thing that is a map
        valueDeserializer = om.deserializerForJavaType(ctx, valueType);
      }

      // Only FIELD_NAME tokens start an entry. A key seen twice keeps the later non-null value,
      // and null values are skipped.
      while (FbJsonChecker.nextToken(jp) != JsonToken.END_OBJECT) {
        if (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
          String field = jp.getCurrentName();
          jp.nextToken();
          T value = valueDeserializer.deserialize(jp, ctx);
          if (value != null) {
            ret.put(field, value);
          }
        }
      }
    } else {
      jp.skipChildren();
    }

    return ret;
  }

  @Override
  public Map<String, T> deserialize(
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
