/*
 * Writes a messages model as a JSON object with "nodes" and "page_info" entries, the keys its
 * deserializer reads. The class registers with the serializer provider at class initialization,
 * and serialize wraps serializeFields in object braces after handling null.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessagesModelSerializer extends JsonSerializer<ThreadQueriesModels$MessagesModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessagesModel.class, new ThreadQueriesModels_MessagesModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$MessagesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null becomes a JSON null, and the early return skips field access.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * nodes is written before page_info; no braces are written here.
   */
  public static void serializeFields(ThreadQueriesModels$MessagesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
