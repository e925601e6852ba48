/*
 * Writes a FetchTypeaheadFilterValuesModel as a JSON object whose keys, filter_values and
 * __type__, match the deserializer's table. It registers an instance of itself with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModelSerializer extends JsonSerializer<FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel> {
  static {
    FbSerializerProvider.register(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel.class, new FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModelSerializer());
  }

  @Override
  public void serialize(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes only the key/value pairs, with no braces, so the caller must already have an object
   * open. It reads the model's package-private fields directly, in the order filter_values then
   * __type__.
   */
  public static void serializeFields(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "filter_values", value.filterValues);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
  }
}
