package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes MessagesModel; its keys must stay equal to those in the deserializer map for a round
 * trip.
 */
public class ThreadQueriesModels_MessagesModelSerializer extends JsonSerializer<ThreadQueriesModels$MessagesModel> {
  static {
    FbSerializerProvider.registerSerializer(ThreadQueriesModels$MessagesModel.class, new ThreadQueriesModels_MessagesModelSerializer());
  }

  public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    writeModel((ThreadQueriesModels$MessagesModel) obj, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$MessagesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // The provider is checked before anything reaches the generator.
    AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.i();
    }
    jsonGenerator.g();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.h();
  }

  private static void writeFields(ThreadQueriesModels$MessagesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // Both fields are nested objects, passed along with the provider rather than written as plain
    // values.
    AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "page_info", model.pageInfo);
    AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "nodes", model.nodes);
  }
}
