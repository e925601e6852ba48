/*
 * Writes an attachment story model as a JSON object for Jackson. Loading the class runs the static
 * block, which registers one instance with FbSerializerProvider for the model class. serialize
 * writes JSON null for a null model; otherwise it wraps serializeFields in start-object and
 * end-object calls. serializeFields emits ten keys in a fixed order, each through
 * AutoGenJsonHelper.writeField.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_AttachmentStoryFieldsModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStoryFieldsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStoryFieldsModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$AttachmentStoryFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this call also runs when only a null is
    // written.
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
   * Writes no braces of its own, so the generator must already have an object open, as serialize
   * arranges.
   */
  public static void serializeFields(ThreadQueriesModels$AttachmentStoryFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "deduplication_key", value.deduplicationKey);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "style_list", value.styleList);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtitle", value.subtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking", value.tracking);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "action_links", value.actionLinks);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "description", value.description);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "media", value.media);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "properties", value.properties);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "source", value.source);
  }
}
