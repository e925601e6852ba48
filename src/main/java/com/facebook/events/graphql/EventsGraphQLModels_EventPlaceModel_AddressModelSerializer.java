/*
 * Serializes the place address model as a JSON object with the single key "full_address", the key
 * its deserializer binds to fullAddress. Registration with FbSerializerProvider runs once at class
 * load, and serialize deals with null and the braces.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventPlaceModel_AddressModelSerializer extends JsonSerializer<EventsGraphQLModels$EventPlaceModel$AddressModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventPlaceModel$AddressModel.class, new EventsGraphQLModels_EventPlaceModel_AddressModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventPlaceModel$AddressModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventPlaceModel$AddressModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key string must stay equal to the deserializer's "full_address" entry, or a written
    // address would not read back into fullAddress.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "full_address", value.fullAddress);
  }
}
