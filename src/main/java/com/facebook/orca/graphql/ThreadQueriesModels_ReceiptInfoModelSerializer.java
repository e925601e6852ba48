/*
 * Writes a receipt-info value as a JSON object holding one actor entry, matching the single key
 * its deserializer reads. serialize writes null for a null receipt and otherwise wraps
 * serializeFields in braces.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ReceiptInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ReceiptInfoModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ReceiptInfoModel.class, new ThreadQueriesModels_ReceiptInfoModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ReceiptInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Checked after prepareProvider, so null input still prepares the provider.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static, so a caller holding an open object can append this pair without a serializer instance.
   */
  public static void serializeFields(ThreadQueriesModels$ReceiptInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "actor", value.actor);
  }
}
