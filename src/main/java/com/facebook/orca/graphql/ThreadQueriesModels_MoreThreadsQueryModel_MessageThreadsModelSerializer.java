/*
 * Writes a message-threads model as a JSON object with "nodes" then "page_info", the keys its
 * deserializer reads. The class registers itself with the serializer provider on initialization,
 * and serialize handles null and wraps serializeFields in object braces.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelSerializer extends JsonSerializer<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class, new ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null is written as JSON null, and the early return keeps nodes and pageInfo from being read.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits entries only, so it needs an object already open on the generator.
   */
  public static void serializeFields(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
