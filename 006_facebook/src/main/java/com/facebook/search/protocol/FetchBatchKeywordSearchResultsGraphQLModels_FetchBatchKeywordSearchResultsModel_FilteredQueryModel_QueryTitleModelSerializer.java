/*
 * Writes the query title model as a JSON object with a single "text" key, or as JSON null when the
 * model is null. Loading the class registers an instance with FbSerializerProvider. serialize
 * delegates to writeModel, which prepares the provider, opens the object, writes the field and
 * closes it.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelSerializer extends JsonSerializer<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel> {
  
  static {
    FbSerializerProvider.register(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel.class, new FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelSerializer());
  }
  
  @Override
  public final void serialize(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator,  serializerProvider);
  }
  
  private static void writeModel(
      com.facebook.search.protocol.FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel modelObject, 
      JsonGenerator jsonGenerator, 
      SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if(modelObject == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end calls must stay paired around the field write, or the generator is left
    // inside an open object.
    jsonGenerator.writeStartObject();

    writeTextField(modelObject, jsonGenerator);

    jsonGenerator.writeEndObject();
  }
  
  private static void writeTextField(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel modelObject, JsonGenerator jsonGenerator) throws IOException {
    // text is written without the serializer provider, unlike node in the edges serializer.
    AutoGenJsonHelper.writeField(jsonGenerator, "text", modelObject.text);
  }
  
}
