/*
 * Writes the edges model as a JSON object with a single "node" key, or as JSON null when the model
 * is null. Loading the class registers an instance with FbSerializerProvider. serialize hands off
 * to writeModel, which prepares the provider, opens the object, writes the field and closes it.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelSerializer extends JsonSerializer<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> {
  
  static {
    FbSerializerProvider.register(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class, new FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelSerializer());
  }
  
  @Override
  public final void serialize(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator,  serializerProvider);
  }
  
  private static void writeModel(
      com.facebook.search.protocol.FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel modelObject, 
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

    writeNodeField(modelObject, jsonGenerator, serializerProvider);

    jsonGenerator.writeEndObject();
  }
  
  private static void writeNodeField(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The serializer provider is passed along for node, while the text field of the query title
    // serializer is written without it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", modelObject.node);
  }
  
}
