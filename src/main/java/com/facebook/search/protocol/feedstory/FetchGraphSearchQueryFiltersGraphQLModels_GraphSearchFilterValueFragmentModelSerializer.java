/*
 * Turns a GraphSearchFilterValueFragmentModel into a JSON object with the keys value, text,
 * is_selected and value_object, read straight from the model's fields. The static block gives an
 * instance to FbSerializerProvider when the class is initialized. serialize writes the braces and
 * leaves the key and value pairs to serializeFields.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModelSerializer extends JsonSerializer<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel.class, new FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this step runs even when only a JSON null
    // is written.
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
   * Writes only the four pairs, in this order, with no braces, so a caller must already have an
   * object open on the generator.
   */
  public static void serializeFields(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "value", value.value);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_selected", value.isSelected);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "value_object", value.valueObject);
  }
}
