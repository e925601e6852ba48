/*
 * Writes a ProtileItemsConnectionFieldsModel as a JSON object with "nodes" first and "page_info"
 * second. Loading the class registers an instance with FbSerializerProvider. serialize writes null
 * for a null model, and otherwise wraps the output of serializeFields in object braces.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel> {
  static {
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel.class, new FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Precedes the null test, so it happens even when the model is null.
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
   * Passes each field's value to AutoGenJsonHelper.writeField as it is. It reads the model without
   * a null check and writes no braces.
   */
  public static void serializeFields(FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
