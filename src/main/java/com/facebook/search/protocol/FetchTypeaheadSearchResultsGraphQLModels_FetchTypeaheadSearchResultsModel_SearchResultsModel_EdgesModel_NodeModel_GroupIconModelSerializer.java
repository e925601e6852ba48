/*
 * Writes a GroupIconModel as a JSON object holding one key, dark_icon, the name its deserializer
 * reads. One instance is registered with FbSerializerProvider at class load. serialize writes null
 * or the object braces and hands the member to serializeFields.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel> {
  static {
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModelSerializer());
  }

  @Override
  public void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null branch, so this runs for null values too.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The output takes the form {"dark_icon": ...}, with darkIcon's value written by
    // AutoGenJsonHelper.writeField.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Callers of this static method must open and close the object themselves.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "dark_icon", value.darkIcon);
  }
}
