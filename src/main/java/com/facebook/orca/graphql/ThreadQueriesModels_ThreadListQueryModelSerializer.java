/*
 * Writes a ThreadListQueryModel as JSON and registers itself with FbSerializerProvider, keyed by
 * the model class, when the class initializes. serialize writes null for a null model and
 * otherwise wraps serializeFields in braces.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadListQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadListQueryModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadListQueryModel.class, new ThreadQueriesModels_ThreadListQueryModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadListQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes only the message_threads pair from messageThreads, the key the ThreadListQueryModel
   * deserializer maps. A direct caller must have an object open.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadListQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message_threads", value.messageThreads);
  }
}
