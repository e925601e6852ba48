/*
 * Writes a mutual-friends-count model as JSON through Jackson. serialize handles the null case and
 * the object's braces. serializeFields is static and writes no braces; it writes the single count
 * entry, so it can also run inside an object another serializer has opened. A static block
 * registers an instance with FbSerializerProvider.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_MutualFriendsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineUserFriendCountsModel_MutualFriendsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null and serializeFields is never reached, so that method needs
    // no null check of its own.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineUserFriendCountsModel$MutualFriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
