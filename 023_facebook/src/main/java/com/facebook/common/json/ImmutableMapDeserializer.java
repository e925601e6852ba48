package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.collect.ImmutableMap;

/**
 * Deserializes JSON objects into ImmutableMaps with String keys; null values are skipped.
 */
public class ImmutableMapDeserializer<T> extends JsonDeserializer<ImmutableMap<String, T>> {
  private final JavaType valueType;

  private JsonDeserializer<T> valueDeserializer;

  public ImmutableMapDeserializer(JavaType type) {
    // Parameter 1 is the value type. Keys are taken as String, which builtinDeserializer checks
    // before creating this.
    valueType = type.a(1);
  }

  /**
   * When jp.g() is false or the token is VALUE_NULL, jp.e() is called and an empty map is
   * returned. Any other token that is not START_OBJECT throws JsonParseException without a throws
   * clause.
   */
  public ImmutableMap<String, T> deserializeMap(
    JsonParser jp,
    DeserializationContext ctx) {
    ImmutableMap<String, T> ret;
    FbObjectMapper om = (FbObjectMapper) jp.a();

    if (jp.g()
      && jp.f() != JsonToken.VALUE_NULL) {

      if (jp.f() != JsonToken.START_OBJECT) {
        throw sneakyThrow(new JsonParseException(
          "Failed to deserialize to a map - missing start_object token",
          jp.j()));
      }

      // Resolved on the first non-null object and then reused for every later value.
      if (valueDeserializer == null) {
        // only initialize once we've resolved this thing that is a map
        valueDeserializer = om.deserializerForJavaType(ctx, valueType);
      }

      ImmutableMap.Builder<String, T> mapBuilder = ImmutableMap.l();

      // Only FIELD_NAME tokens start an entry, and jp.c() moves off the name before the value is
      // read. Entries whose value yields null are left out.
      while (FbJsonChecker.nextToken(jp) != JsonToken.END_OBJECT) {
        if (jp.f() == JsonToken.FIELD_NAME) {
          String field = jp.h();
          jp.c();
          T obj = valueDeserializer.a(jp, ctx);
          if (obj != null) {
            mapBuilder.b(field, obj);
          }
        }
      }

      ret = mapBuilder.b();
    } else {
      jp.e();
      ret = ImmutableMap.k();
    }


    return ret;
  }

  @Override
  public ImmutableMap<String, T> a(
      JsonParser jp,
      DeserializationContext ctx) {
    return deserializeMap(jp, ctx);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
