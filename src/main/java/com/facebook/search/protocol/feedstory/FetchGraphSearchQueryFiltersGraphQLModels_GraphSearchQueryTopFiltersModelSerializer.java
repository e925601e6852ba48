/*
 * Writes a GraphSearchQueryTopFiltersModel as JSON. Loading the class registers an instance with
 * FbSerializerProvider. serialize writes null for a null model; otherwise it writes an object
 * whose body comes from serializeFields, which writes top_filters from the topFilters field.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryTopFiltersModelSerializer extends JsonSerializer<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel.class, new FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryTopFiltersModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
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
   * Opening and closing the surrounding object is left to the caller.
   */
  public static void serializeFields(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "top_filters", value.topFilters);
  }
}
