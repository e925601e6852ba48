/*
 * Writes a retail carrier model nested in the shipment fragment as a JSON object with the keys
 * "name" and "logo". Loading the class registers an instance with the serializer provider.
 * serialize prepares the provider, turns a null model into JSON null, and otherwise wraps
 * serializeFields in object braces.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel> {
  static {
    // Registration is a side effect of class loading; nothing else in this file triggers it.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailCarrierModelSerializer());
  }

  @Override
  public void serialize(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check so every call, including one for a null model, goes through the
    // same provider setup.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null carrier becomes the JSON literal null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // serializeFields emits bare fields, so the surrounding start and end object calls are what
    // make the output valid JSON.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * The caller must pass a non-null model and already have an object open; the keys match those
   * the carrier deserializer reads back.
   */
  public static void serializeFields(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "logo", value.logo);
  }
}
