/*
 * Writes the filtered query model as a JSON object, or as a JSON null when the value is null. It
 * uses the same five snake_case keys the matching deserializer reads. Loading the class registers
 * an instance with the serializer provider. serialize opens and closes the object around
 * serializeFields, which writes the members.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModelSerializer extends JsonSerializer<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel> {
  static {
    FbSerializerProvider.register(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel.class, new FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModelSerializer());
  }

  @Override
  public void serialize(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static, it writes members without braces, so it yields valid JSON only inside an
   * object already started.
   */
  public static void serializeFields(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys go out in alphabetical order, the same as the deserializer's entries; modules and
    // query_title are nested models handed to the helper.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "modules", value.modules);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "query_function", value.queryFunction);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "query_title", value.queryTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "session_id", value.sessionId);
  }
}
