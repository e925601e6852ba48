/*
 * Writes a CommerceOrderReceiptQueryFragmentModel as a JSON object. The static block registers one
 * instance with FbSerializerProvider for that model class. serialize handles null and the
 * enclosing braces, then hands off to serializeFields, which reads the model's fields directly and
 * emits the same ten keys the matching deserializer maps.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel> {
  static {
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelSerializer());
  }

  @Override
  public void serialize(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only a null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null receipt becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces itself, so as a public static method it can add these keys to an object
   * another caller has already opened; keys come out in this fixed order.
   */
  public static void serializeFields(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receipt_id", value.receiptId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "order_time_for_display", value.orderTimeForDisplay);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "recipient_name", value.recipientName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "structured_address", value.structuredAddress);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "order_payment_method", value.orderPaymentMethod);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtotal", value.subtotal);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "shipping_cost", value.shippingCost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tax", value.tax);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "total", value.total);
    // A new model field needs a line here and a matching entry in the deserializer's table, or it
    // will not survive a round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "retail_items", value.retailItems);
  }
}
