/*
 * Writes a FetchTypeaheadSearchResultsModel back to JSON as an object with id and search_results,
 * or as JSON null for a null model. Loading the class registers an instance with
 * FbSerializerProvider. serialize passes straight through to the static helpers.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel>
{
  static
  {
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModelSerializer());
  }

  public final void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    serializeModel(model, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // The provider is prepared before the null check, so this step runs even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void serializeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.getId());
    // The nested results model is written with the provider passed along, while the plain id
    // string is written without it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "search_results", model.getSearchResults());
  }
}
