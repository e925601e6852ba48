package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Deserializes JSON arrays into ImmutableLists; null elements are skipped.
 */
public class ImmutableListDeserializer<T> extends JsonDeserializer<ImmutableList<T>> {
  /**
   * Exactly one of rawClass and elementType is set, depending on which constructor ran.
   */
  private final Class<T> rawClass;
  private final JavaType elementType;

  private JsonDeserializer<T> elementDeserializer;

  public ImmutableListDeserializer(JavaType type) {
    rawClass = null;
    elementType = type.containedType(0);
  }

  public ImmutableListDeserializer(Class<T> rawClass) {
    this.rawClass = rawClass;
    this.elementType = null;
  }

  /**
   * When jp.hasCurrentToken() is false or the token is VALUE_NULL, jp.skipChildren() is called and an empty list is
   * returned. Any other token that is not START_ARRAY throws JsonParseException without a throws
   * clause. jp.getCodec() must be an FbObjectMapper.
   */
  public ImmutableList<T> deserializeList(
    JsonParser jp,
    DeserializationContext ctx) throws IOException {
    ImmutableList<T> ret;
    FbObjectMapper om = (FbObjectMapper) jp.getCodec();

    if (jp.hasCurrentToken()
      && jp.getCurrentToken() != JsonToken.VALUE_NULL) {

      if (jp.getCurrentToken() != JsonToken.START_ARRAY) {
        throw sneakyThrow(new JsonParseException(
          "Failed to deserialize to a list - missing start_array token",
          jp.getCurrentLocation()));
      }

      // Resolved on the first non-null array and then reused, so one instance must only ever see
      // one element type.
      if (elementDeserializer == null) {
        // only initialize once we've resolved this thing that is a list
        elementDeserializer = om.deserializerForType(
            ctx,
            (Type) (rawClass != null ? rawClass : elementType));
      }

      ImmutableList.Builder<T> listBuilder = ImmutableList.builder();

      // Elements that come back null are dropped. For example, three elements with one null result
      // give a list of two.
      while (FbJsonChecker.nextToken(jp) != JsonToken.END_ARRAY) {
        T element = elementDeserializer.deserialize(jp, ctx);
        if (element != null) {
          listBuilder.add(element);
        }
      }
      ret = listBuilder.build();
    } else {
      jp.skipChildren();
      ret = ImmutableList.of();
    }


    return ret;
  }

  @Override
  public ImmutableList<T> deserialize(
      JsonParser jp,
      DeserializationContext ctx) throws IOException {
    return deserializeList(jp, ctx);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
