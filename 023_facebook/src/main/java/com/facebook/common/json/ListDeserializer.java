package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Deserializes JSON arrays into Lists; null elements are skipped.
 */
public class ListDeserializer<T> extends JsonDeserializer<List<T>> {
  /**
   * Exactly one of rawClass and elementType is set, depending on which constructor ran.
   */
  private final Class<T> rawClass;
  private final JavaType elementType;

  private JsonDeserializer<T> elementDeserializer;

  public ListDeserializer(JavaType type) {
    this.rawClass = null;
    this.elementType = type.containedType(0);
  }

  public ListDeserializer(Class<T> rawClass) {
    this.rawClass = rawClass;
    this.elementType = null;
  }

  /**
   * When jp.hasCurrentToken() is false or the token is VALUE_NULL, jp.skipChildren() is called and a new empty list is
   * returned. Any other token that is not START_ARRAY throws JsonParseException without a throws
   * clause.
   */
  public List<T> deserializeList(
      JsonParser jp,
      DeserializationContext ctx) throws IOException {
    List<T> ret;
    FbObjectMapper om = (FbObjectMapper) jp.getCodec();

    if (jp.hasCurrentToken()
        && jp.getCurrentToken() != JsonToken.VALUE_NULL) {

      if (jp.getCurrentToken() != JsonToken.START_ARRAY) {
        throw sneakyThrow(new JsonParseException(
            "Failed to deserialize to a list - missing start_array token",
            jp.getCurrentLocation()));
      }

      // Resolved on the first non-null array and reused, so one instance must only see one element
      // type.
      if (elementDeserializer == null) {
        // only initialize once we've resolved this thing that is a list
        elementDeserializer = om.deserializerForType(
            ctx,
            (Type) (rawClass != null ? rawClass : elementType));
      }

      List<T> listBuilder = Lists.newArrayList();

      // Elements that come back null are not added. For example, [a, null, b] gives two elements.
      while (FbJsonChecker.nextToken(jp) != JsonToken.END_ARRAY) {
        T element = elementDeserializer.deserialize(jp, ctx);
        if (element != null) {
          listBuilder.add(element);
        }
      }
      ret = listBuilder;
    } else {
      jp.skipChildren();
      ret = Lists.newArrayList();
    }


    return ret;
  }

  @Override
  public List<T> deserialize(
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
