package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes FetchTypeaheadSearchResultsModel as JSON, using the same keys its deserializer reads: id
 * and search_results.
 */
public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel>
{
  /**
   * Registration with FbSerializerProvider happens only when this class is initialized.
   */
  static
  {
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModelSerializer());
  }

  public final void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel paramObject, JsonGenerator paramJsonGenerator, SerializerProvider paramSerializerProvider) throws IOException {
    serializeModel(paramObject, paramJsonGenerator, paramSerializerProvider);
  }

  private static void serializeModel(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel paramFetchTypeaheadSearchResultsModel, JsonGenerator paramJsonGenerator, SerializerProvider paramSerializerProvider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(paramSerializerProvider);
    if (paramFetchTypeaheadSearchResultsModel == null) {
      paramJsonGenerator.writeNull();
      return;
    }
    paramJsonGenerator.writeStartObject();
    // Fields are written in a fixed order: id first, then search_results.
    serializeFields(paramFetchTypeaheadSearchResultsModel, paramJsonGenerator, paramSerializerProvider);
    paramJsonGenerator.writeEndObject();
  }

  private static void serializeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel paramFetchTypeaheadSearchResultsModel, JsonGenerator paramJsonGenerator, SerializerProvider paramSerializerProvider) throws IOException {
    // getId may be null.
    AutoGenJsonHelper.writeField(paramJsonGenerator, "id", paramFetchTypeaheadSearchResultsModel.getId());
    AutoGenJsonHelper.writeField(paramJsonGenerator, paramSerializerProvider, "search_results", paramFetchTypeaheadSearchResultsModel.getSearchResults());
  }
}
