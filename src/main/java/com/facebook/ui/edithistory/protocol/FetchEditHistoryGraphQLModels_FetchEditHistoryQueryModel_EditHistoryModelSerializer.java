/*
 * Writes an edit-history model as a JSON object holding its count and nodes fields, or as JSON
 * null when the model is null. The static block registers an instance with FbSerializerProvider
 * when the class loads. serialize opens and closes the object around serializeFields, which can
 * also be called alone to write the two fields into an object already open.
 */
package com.facebook.ui.edithistory.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModel_EditHistoryModelSerializer extends JsonSerializer<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel> {
  static {
    FbSerializerProvider.register(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel.class, new FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModel_EditHistoryModelSerializer());
  }

  @Override
  public void serialize(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces, so the caller must already have an object open; fields come out in the order
   * count, then nodes.
   */
  public static void serializeFields(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
