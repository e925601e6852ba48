/*
 * Writes a mutual friend ids fetch model as one JSON object. Loading the class registers an
 * instance with FbSerializerProvider. serialize opens and closes the object and hands the body to
 * serializeFields, which emits the "__type__" and "mutual_friends" pairs in that order.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendIdsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel> {
  static {
    FbSerializerProvider.register(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel.class, new TimelinePivotToastGraphQLModels_FetchTimelinePivotToastMutualFriendIdsModelSerializer());
  }

  @Override
  public void serialize(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes pairs without braces, so the generator must already be inside an open object; value
   * must be non-null, because its fields are read directly.
   */
  public static void serializeFields(TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "mutual_friends", value.mutualFriends);
  }
}
