/*
 * Writes the place location model as a JSON object with "latitude", "longitude" and "timezone",
 * the keys its deserializer reads. One instance is registered with FbSerializerProvider at class
 * load. serialize handles the null case and the braces, while serializeFields writes the three
 * entries in that fixed order.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventPlaceModel_LocationModelSerializer extends JsonSerializer<EventsGraphQLModels$EventPlaceModel$LocationModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventPlaceModel$LocationModel.class, new EventsGraphQLModels_EventPlaceModel_LocationModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventPlaceModel$LocationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Public and static, so the three entries can be written into an object a caller has already
   * opened; it neither opens nor closes one.
   */
  public static void serializeFields(EventsGraphQLModels$EventPlaceModel$LocationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "latitude", value.latitude);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "longitude", value.longitude);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timezone", value.timezone);
  }
}
