/*
 * Registers a JSON serializer for the filtered query model with the shared provider when the class
 * loads. It writes a model as one JSON object whose five keys match those the matching
 * deserializer reads. serialize handles a null model and the enclosing braces, while
 * serializeFields writes only the key-value pairs.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class, new FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Fields go between the braces written here; serializeFields can also be called on its own for
    // an object that is already open.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // These keys are the same strings the deserializer maps to fields, which keeps the written
    // JSON readable by it; values are read straight from the model's fields, not through getters.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "modules", value.modules);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "query_function", value.queryFunction);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "query_title", value.queryTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "session_id", value.sessionId);
  }
}
