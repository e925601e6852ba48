/*
 * Writes a FilterValuesModel as a JSON object with the single key nodes, the same key the
 * deserializer reads. It registers an instance of itself with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModel_FilterValuesModelSerializer extends JsonSerializer<FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel> {
  static {
    FbSerializerProvider.register(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel.class, new FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModel_FilterValuesModelSerializer());
  }

  @Override
  public void serialize(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes the nodes pair with no braces, so the caller must already have an object open. It reads
   * value.nodes directly.
   */
  public static void serializeFields(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
