/*
 * Serializes a friends-count model to JSON through Jackson. serialize writes a JSON null for a
 * null model; otherwise it writes an object whose inside comes from serializeFields, here the
 * single count entry. The static block registers an instance with FbSerializerProvider as the
 * class initializes.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_FriendsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_FriendsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Returning right after writeNull keeps the generator balanced, since no object was opened.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$FriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Writes only the entry and no braces; the caller owns the enclosing object.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
