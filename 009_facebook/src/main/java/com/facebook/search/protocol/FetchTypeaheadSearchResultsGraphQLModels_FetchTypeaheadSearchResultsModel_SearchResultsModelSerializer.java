/*
 * Writes a SearchResultsModel to JSON as an object with edges and then page_info, or as JSON null
 * when the model is null. An instance registers itself with FbSerializerProvider when the class
 * loads. serialize only forwards to the static helpers.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel>
{
  static
  {
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelSerializer());
  }

  public final void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    serializeModel(model, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // Prepared before the null check, so every call goes through it, even one that writes only
    // null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null)
    {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void serializeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Both fields are nested models or a list of them, so both writes receive the serializer
    // provider; edges is declared non-null on the interface.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.getEdges());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.getPageInfo());
  }
}
