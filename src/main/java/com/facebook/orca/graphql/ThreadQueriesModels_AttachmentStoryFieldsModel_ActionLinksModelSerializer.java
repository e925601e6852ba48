/*
 * Writes an action-link model as a JSON object, or as JSON null when the model is null. The static
 * block registers an instance with FbSerializerProvider when the class loads. serializeFields
 * writes __type__ from graphqlObjectType, then title and url, the same keys the matching
 * deserializer maps back to fields.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // prepareProvider runs before the null check, so it is called for null values too.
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
   * Opens no object itself; it relies on serialize having started one.
   */
  public static void serializeFields(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
  }
}
