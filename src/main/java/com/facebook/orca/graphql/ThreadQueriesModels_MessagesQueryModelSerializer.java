/*
 * Writes a messages query model as {"messages": ...}, the key its deserializer reads, after
 * registering with the serializer provider when the class initializes. serialize handles null and
 * the braces, and serializeFields writes only the entry.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessagesQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$MessagesQueryModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessagesQueryModel.class, new ThreadQueriesModels_MessagesQueryModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$MessagesQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null becomes a JSON null rather than an empty object, and no field is read.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so an object must already be open.
   */
  public static void serializeFields(ThreadQueriesModels$MessagesQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "messages", value.messages);
  }
}
