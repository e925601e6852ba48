/*
 * Writes a ThreadQueriesModels$MessagesModel$PageInfoModel as a JSON object with "start_cursor"
 * and "has_previous_page", and registers itself with FbSerializerProvider on class initialization.
 * serialize delegates to writeModel. That writes JSON null for a null model; otherwise it wraps
 * writeFields in the object's start and end.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_MessagesModel_PageInfoModelSerializer extends JsonSerializer<ThreadQueriesModels$MessagesModel$PageInfoModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessagesModel$PageInfoModel.class, new ThreadQueriesModels_MessagesModel_PageInfoModelSerializer());
  }

  public final void serialize(ThreadQueriesModels$MessagesModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$MessagesModel$PageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Neither field below uses the writeField overload that takes a provider, so only the
    // generator is handed on.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$MessagesModel$PageInfoModel model, JsonGenerator jsonGenerator) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, "start_cursor", model.startCursor);
    // hasPreviousPage is a primitive boolean, boxed with Boolean.valueOf for writeField, so a
    // model that never set it writes false.
    AutoGenJsonHelper.writeField(jsonGenerator, "has_previous_page", Boolean.valueOf(model.hasPreviousPage));
  }
}
