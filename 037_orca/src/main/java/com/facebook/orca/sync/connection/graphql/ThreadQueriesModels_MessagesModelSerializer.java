/*
 * Writes a ThreadQueriesModels$MessagesModel as a JSON object with "page_info" and then "nodes",
 * and registers itself with FbSerializerProvider on class initialization. serialize delegates to
 * writeModel. That emits JSON null for a null model; otherwise it opens an object, lets
 * writeFields fill it and closes it.
 */
package com.facebook.orca.sync.connection.graphql;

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

  public final void serialize(ThreadQueriesModels$MessagesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$MessagesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Both fields below use the writeField overload that takes the SerializerProvider, so
    // writeFields needs it passed down.
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$MessagesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Output order follows these calls, so a model yields {"page_info": ..., "nodes": ...}.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.pageInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
  }
}
