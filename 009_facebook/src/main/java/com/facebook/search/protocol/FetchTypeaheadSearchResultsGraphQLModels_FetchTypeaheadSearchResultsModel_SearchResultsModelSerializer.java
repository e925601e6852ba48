package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes SearchResultsModel as JSON under the keys edges and page_info, matching its deserializer.
 */
public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel>
{
  static
  {
    // Registration with FbSerializerProvider happens only when this class is initialized.
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelSerializer());
  }

  public final void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel paramObject, JsonGenerator paramJsonGenerator, SerializerProvider paramSerializerProvider) throws IOException {
    serializeModel(paramObject, paramJsonGenerator, paramSerializerProvider);
  }

  private static void serializeModel(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel paramSearchResultsModel, JsonGenerator paramJsonGenerator, SerializerProvider paramSerializerProvider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(paramSerializerProvider);
    if (paramSearchResultsModel == null)
    {
      paramJsonGenerator.writeNull();
      return;
    }
    paramJsonGenerator.writeStartObject();
    serializeFields(paramSearchResultsModel, paramJsonGenerator, paramSerializerProvider);
    paramJsonGenerator.writeEndObject();
  }

  private static void serializeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel paramSearchResultsModel, JsonGenerator paramJsonGenerator, SerializerProvider paramSerializerProvider) throws IOException {
    // getEdges is declared non-null, but getPageInfo may return null.
    AutoGenJsonHelper.writeField(paramJsonGenerator, paramSerializerProvider, "edges", paramSearchResultsModel.getEdges());
    AutoGenJsonHelper.writeField(paramJsonGenerator, paramSerializerProvider, "page_info", paramSearchResultsModel.getPageInfo());
  }
}
