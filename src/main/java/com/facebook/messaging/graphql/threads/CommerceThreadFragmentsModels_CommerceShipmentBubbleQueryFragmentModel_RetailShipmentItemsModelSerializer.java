/*
 * Writes the retail shipment items model as a JSON object holding the single key "nodes". Loading
 * the class registers an instance with the serializer provider. serialize prepares the provider,
 * handles a null model, and wraps serializeFields in object braces; serializeFields writes only
 * the nodes value.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel> {
  static {
    // Runs once on class load and registers under the items model class, the same class the
    // matching deserializer uses as its key.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelSerializer());
  }

  @Override
  public void serialize(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called first, so provider setup also happens when the model is null.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null items model writes JSON null, so an object containing an empty nodes key is not
    // produced.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Opening and closing the object here keeps serializeFields reusable inside an object the
    // caller has already started.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * value is dereferenced without a check, so it must not be null; writeField receives the nodes
   * value whole and decides how it is written.
   */
  public static void serializeFields(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
