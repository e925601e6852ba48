/*
 * Writes the mutual-friends model as JSON for Jackson. Loading the class registers this serializer
 * with FbSerializerProvider. serialize writes JSON null or wraps the fields in an object, and
 * serializeFields writes the single count field.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModel_MutualFriendsModelSerializer extends JsonSerializer<EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel> {
  static {
    // Runs once when the class is loaded, so lookups by the model class reach this serializer from
    // then on.
    FbSerializerProvider.register(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel.class, new EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModel_MutualFriendsModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the fields without the braces, so a caller that has already opened an object can add
   * them to it; serialize supplies the start and end of the object around them.
   */
  public static void serializeFields(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
