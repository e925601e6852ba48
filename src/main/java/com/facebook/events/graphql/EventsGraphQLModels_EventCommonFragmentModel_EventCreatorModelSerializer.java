/*
 * Turns an event-creator model into a JSON object with the keys "__type__", "id", "name" and
 * "profile_picture", written in that order by AutoGenJsonHelper.writeField. Jackson calls
 * serialize, which puts object braces around serializeFields. Loading the class runs the static
 * block, which hands a new instance to FbSerializerProvider.register.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventCommonFragmentModel_EventCreatorModelSerializer extends JsonSerializer<EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class, new EventsGraphQLModels_EventCommonFragmentModel_EventCreatorModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as the JSON literal null with no braces, after prepareProvider has
    // already run.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only key-value pairs, so the generator must already be inside an open object; the
   * "__type__" value comes from graphqlObjectType.
   */
  public static void serializeFields(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
  }
}
