/*
 * Writes a LastMessageModel as JSON and registers itself with FbSerializerProvider, keyed by the
 * model class, when the class initializes. serialize handles null and the enclosing braces, and
 * serializeFields writes only the "nodes" pair.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadInfoModel_LastMessageModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$LastMessageModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$LastMessageModel.class, new ThreadQueriesModels_ThreadInfoModel_LastMessageModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadInfoModel$LastMessageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces of its own, so a caller must already have an object open. The key is the same
   * one the LastMessageModel deserializer maps.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadInfoModel$LastMessageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
