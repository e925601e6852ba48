/*
 * Writes a DescriptionModel as a one-key JSON object, {"text": ...}, from its text field. The
 * static block registers an instance with FbSerializerProvider when the class is initialized.
 * serialize handles null and the braces, and the public static serializeFields writes the pair
 * alone so a caller can place it inside an object it has already opened.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModel_DescriptionModelSerializer extends JsonSerializer<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel.class, new FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchFilterValueFragmentModel_ValueObjectModel_DescriptionModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input yields a JSON null after the provider has been prepared.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel$ValueObjectModel$DescriptionModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // How the text value is encoded, including when it is null, is left to
    // AutoGenJsonHelper.writeField.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
