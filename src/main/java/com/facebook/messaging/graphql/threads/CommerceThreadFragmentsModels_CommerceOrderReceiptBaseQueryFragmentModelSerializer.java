/*
 * Turns an order receipt model into a JSON object that uses the same eight keys the receipt
 * deserializer binds. serialize writes null for a null model; otherwise it opens an object, leaves
 * the fields to serializeFields and closes the object.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel> {
  static {
    // Registration with the serializer provider happens once, the first time this class loads.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelSerializer());
  }

  @Override
  public void serialize(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object, and nothing else is written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static so the fields can be written into an object that another serializer has
   * opened. value is dereferenced without a check, so it must not be null.
   */
  public static void serializeFields(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Fields reach the output in this fixed order, from id first to partner_logo last. They are
    // read directly because the serializer shares the model's package.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receipt_id", value.receiptId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receipt_url", value.receiptUrl);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "status", value.status);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "total", value.total);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tax", value.tax);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtotal", value.subtotal);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "partner_logo", value.partnerLogo);
  }
}
