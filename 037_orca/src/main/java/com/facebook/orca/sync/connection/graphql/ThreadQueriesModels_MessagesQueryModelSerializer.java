/*
 * Writes a ThreadQueriesModels$MessagesQueryModel as a JSON object with one "messages" entry, and
 * registers itself with FbSerializerProvider when the class initializes. serialize passes straight
 * to writeModel. That writes null for a null model; otherwise it opens an object, lets writeFields
 * fill it and closes it.
 */
package com.facebook.orca.sync.connection.graphql;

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

  public final void serialize(ThreadQueriesModels$MessagesQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$MessagesQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This is called before the null check, so preparation happens whether an object or a JSON
    // null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$MessagesQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // messages is written with the overload that takes the provider, which is why writeFields
    // receives the SerializerProvider.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "messages", model.messages);
  }
}
