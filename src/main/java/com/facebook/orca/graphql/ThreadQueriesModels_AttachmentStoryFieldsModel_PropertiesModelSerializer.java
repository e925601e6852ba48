/*
 * Writes a properties model as a JSON object whose keys match the ones its deserializer reads, so
 * the output can be read back. serialize opens and closes the object and delegates the four
 * entries to serializeFields, which writes key, title, attachment_property_type and value in that
 * fixed order.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null, not an empty object; the provider is prepared even in that
    // case.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces of its own, so a caller must already have an object open on the generator.
   */
  public static void serializeFields(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "key", value.key);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "attachment_property_type", value.attachmentPropertyType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "value", value.value);
  }
}
