/*
 * Writes an EventCategoryInfoModel as a JSON object with "label" and "role_associated_edges",
 * registering an instance with FbSerializerProvider when the class initializes. serialize writes
 * null, or braces around serializeFields, which reads the two model fields directly.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventCategoryInfoFragmentModel_EventCategoryInfoModelSerializer extends JsonSerializer<EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel.class, new EventsGraphQLModels_EventCategoryInfoFragmentModel_EventCategoryInfoModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input yields JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "label", value.label);
    // The key must stay "role_associated_edges" to match the deserializer's table, even though the
    // Java field is roleAssociatedEdges.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "role_associated_edges", value.roleAssociatedEdges);
  }
}
