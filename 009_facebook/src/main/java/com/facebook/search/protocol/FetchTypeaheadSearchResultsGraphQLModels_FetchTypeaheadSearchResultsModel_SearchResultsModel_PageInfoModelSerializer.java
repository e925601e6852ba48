/*
 * Writes a page info model as JSON. Loading the class registers one instance with
 * FbSerializerProvider. serialize passes each value to writeObject, which writes null or an object
 * filled by writeFields. Nothing is stored between calls.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_PageInfoModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel> {

  static {
    // Static registration, performed once when the class initializes.
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_PageInfoModelSerializer());
  }

  @Override
  public final void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeObject(value, jsonGenerator, serializerProvider);

  }

  private static void writeObject(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel pageInfoModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null page info becomes JSON null, and writing stops before any getter runs.
    if (pageInfoModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(pageInfoModel, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel pageInfoModel, JsonGenerator jsonGenerator) throws IOException {
    // Emits the camelCase getter's value under the snake_case key end_cursor, giving an object
    // like {"end_cursor": ...}.
    AutoGenJsonHelper.writeField(jsonGenerator, "end_cursor", pageInfoModel.getEndCursor());
  }
}
