/*
 * Writes an EdgesModel as a JSON object with category, node and subtext keys, the same names the
 * matching deserializer reads. The static block registers one instance with FbSerializerProvider
 * when the class loads. serialize opens and closes the object and delegates the members to
 * serializeFields.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel> {
  static {
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields emits members only, so any caller using it directly must already have
    // started an object.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys come out in this fixed order: category, node, subtext.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "category", value.category);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtext", value.subtext);
  }
}
