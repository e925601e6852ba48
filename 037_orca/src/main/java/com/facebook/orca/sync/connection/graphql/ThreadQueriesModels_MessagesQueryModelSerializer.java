package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes the query result as an object with the single key "messages".
 */
public class ThreadQueriesModels_MessagesQueryModelSerializer extends JsonSerializer<ThreadQueriesModels$MessagesQueryModel> {
  static {
    FbSerializerProvider.registerSerializer(ThreadQueriesModels$MessagesQueryModel.class, new ThreadQueriesModels_MessagesQueryModelSerializer());
  }

  public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    writeModel((ThreadQueriesModels$MessagesQueryModel) obj, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$MessagesQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // The provider is checked before the generator is touched.
    AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.i();
    }
    jsonGenerator.g();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.h();
  }

  private static void writeFields(ThreadQueriesModels$MessagesQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // messages is a nested model, so it is written with the provider rather than as a plain value.
    AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "messages", model.messages);
  }
}
