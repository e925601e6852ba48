/*
 * Writes a page info model as a one-entry JSON object, {"has_previous_page": ...}, matching the
 * key its deserializer reads. The class registers itself with the serializer provider on
 * initialization. serialize handles null and the braces, and serializeFields writes the entry.
 */
package com.facebook.orca.graphql;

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

  @Override
  public void serialize(ThreadQueriesModels$MessagesModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is emitted as JSON null; the return prevents reading hasPreviousPage from null.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Must run inside an already opened object.
   */
  public static void serializeFields(ThreadQueriesModels$MessagesModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_previous_page", value.hasPreviousPage);
  }
}
