/*
 * Writes a thread-list page-info model as JSON, and registers itself with the serializer provider
 * when the class loads. serialize wraps serializeFields in an object's braces, or writes a JSON
 * null for a null value, so the output is either null or an object with the single field
 * has_next_page.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel> {
  static {
    // Runs once, when the class is first initialized, mapping the model class to a new instance of
    // this serializer.
    FbSerializerProvider.register(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel.class, new ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, with no braces, so the caller must already have an object open;
   * serialize opens and closes one around this call.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", value.hasNextPage);
  }
}
