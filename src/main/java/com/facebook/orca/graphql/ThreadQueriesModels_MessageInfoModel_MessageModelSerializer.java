/*
 * Writes a message model as a one-entry JSON object, {"text": ...}, and registers itself with the
 * serializer provider when the class initializes. serialize handles null and the object braces,
 * while serializeFields writes just the entry.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessageInfoModel_MessageModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$MessageModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$MessageModel.class, new ThreadQueriesModels_MessageInfoModel_MessageModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$MessageInfoModel$MessageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null yields a JSON null instead of an empty object; the early return keeps serializeFields
    // from reading a field of a null model.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so it can only be used inside an object already opened on the generator.
   */
  public static void serializeFields(ThreadQueriesModels$MessageInfoModel$MessageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
