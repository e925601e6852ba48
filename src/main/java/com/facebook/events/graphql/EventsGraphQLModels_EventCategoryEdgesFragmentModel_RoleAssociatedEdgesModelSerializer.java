/*
 * Writes a RoleAssociatedEdgesModel as a JSON object holding its "label" and "pages" values, after
 * registering an instance with FbSerializerProvider when the class is initialized. serialize deals
 * with null and the braces, while serializeFields writes just the two pairs.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventCategoryEdgesFragmentModel_RoleAssociatedEdgesModelSerializer extends JsonSerializer<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel.class, new EventsGraphQLModels_EventCategoryEdgesFragmentModel_RoleAssociatedEdgesModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null, and serializeFields is never reached.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits no braces, so a caller that has already opened an object can append these pairs to it;
   * the order is "label", then "pages".
   */
  public static void serializeFields(EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "label", value.label);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "pages", value.pages);
  }
}
