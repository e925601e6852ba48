/*
 * Writes a GraphQLFriendLocationFeedUnitItem as a JSON object. Loading the class registers one
 * instance with FbSerializerProvider; serialize handles null and the braces, and writeFields emits
 * the seven pairs. The keys are the same seven the deserializer maps, written in alphabetical
 * order, so the output reads back through it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLFriendLocationFeedUnitItem.
 */
public class GraphQLFriendLocationFeedUnitItemSerializer extends JsonSerializer<GraphQLFriendLocationFeedUnitItem> {
  static {
    FbSerializerProvider.register(GraphQLFriendLocationFeedUnitItem.class, new GraphQLFriendLocationFeedUnitItemSerializer());
  }

  @Override
  public void serialize(GraphQLFriendLocationFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Done before the null check, so it runs on every call.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits pairs only, with no braces; a caller using it directly must have opened an object first.
   */
  public static void writeFields(GraphQLFriendLocationFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "approximate_location", value.getApproximateLocation());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", value.getHideableToken());
    // Values go to AutoGenJsonHelper.writeField as the getters return them, enums and nested
    // objects included; how each is encoded is up to that helper.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location_category", value.getLocationCategory());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location_context", value.getLocationContext());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", value.getProfile());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "radius", value.getRadius());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
  }
}
