/*
 * Writes a GraphQLStoryInsights as one JSON object whose keys match the deserializer's table.
 * serialize prepares the provider, handles null, then wraps writeFields in start and end object
 * calls. writeFields emits only the key-value pairs, so it can also add them to an object a caller
 * has already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLStoryInsights.
 */
public class GraphQLStoryInsightsSerializer extends JsonSerializer<GraphQLStoryInsights> {
  static {
    // Runs once, at class load, so the provider can find this serializer only after the class has
    // been loaded.
    FbSerializerProvider.register(GraphQLStoryInsights.class, new GraphQLStoryInsightsSerializer());
  }

  @Override
  public void serialize(GraphQLStoryInsights value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Comes before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null value becomes a JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so the caller must have opened an object first, as serialize does; the keys
   * always come out in this order.
   */
  public static void writeFields(GraphQLStoryInsights value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // These key strings must stay equal to those in GraphQLStoryInsightsDeserializer, or a written
    // object will not read back into the same fields.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "best_post_reach", value.getBestPostReach());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "engaged_user_count", value.getEngagedUserCount());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "organic_reach", value.getOrganicReach());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "paid_reach", value.getPaidReach());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "total_reach", value.getTotalReach());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "total_clicks", value.getTotalClicks());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "link_clicks", value.getLinkClicks());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "other_clicks", value.getOtherClicks());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photo_views", value.getPhotoViews());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_plays", value.getVideoPlays());
  }
}
