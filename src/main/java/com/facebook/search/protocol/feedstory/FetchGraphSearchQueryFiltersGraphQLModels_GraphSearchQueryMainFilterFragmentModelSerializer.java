/*
 * Writes a GraphSearchQueryMainFilterFragmentModel as a JSON object with the single key
 * main_filter, taken from its mainFilter field. The static block registers an instance with
 * FbSerializerProvider at class initialization. serialize writes null or wraps serializeFields in
 * object braces.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryMainFilterFragmentModelSerializer extends JsonSerializer<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel.class, new FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryMainFilterFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null and serializeFields is not called.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the main_filter pair, with no braces, inside an object the caller has opened; how
   * mainFilter itself is encoded is left to AutoGenJsonHelper.writeField.
   */
  public static void serializeFields(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "main_filter", value.mainFilter);
  }
}
