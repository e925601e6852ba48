/*
 * Writes a description model as a JSON object holding one key, text, or as JSON null for a null
 * model. Loading the class registers an instance with FbSerializerProvider. serialize opens the
 * object, delegates to serializeFields and then closes it; serializeFields on its own writes no
 * braces.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This key must match the one the description deserializer maps, or a round trip loses the
    // text.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
