/*
 * Writes a GraphQLCelebrationsFeedUnitItem as a JSON object with the keys description, profile and
 * tracking, using the item's getters. It registers itself with FbSerializerProvider for that
 * class. serialize handles null and the object braces, and the static writeFields emits only the
 * fields, so other code can place them inside an object it has already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/** Serializer for GraphQLCelebrationsFeedUnitItem */
public class GraphQLCelebrationsFeedUnitItemSerializer extends JsonSerializer<GraphQLCelebrationsFeedUnitItem> {
  static {
    FbSerializerProvider.register(GraphQLCelebrationsFeedUnitItem.class, new GraphQLCelebrationsFeedUnitItemSerializer());
  }

  @Override
  public void serialize(GraphQLCelebrationsFeedUnitItem value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it is ready even when only a null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    GraphQLCelebrationsFeedUnitItemSerializer.writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Writes no braces: the caller must have opened an object, as serialize does. These are the only
   * three keys this item's serializer outputs.
   */
  public static void writeFields(GraphQLCelebrationsFeedUnitItem value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "description", value.getDescription());
    AutoGenJsonHelper.writeField(jgen, provider, "profile", value.getProfile());
    AutoGenJsonHelper.writeField(jgen, provider, "tracking", value.getTracking());
  }
}
