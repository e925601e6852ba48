/*
 * Writes a GraphQLInlineActivity as a JSON object through Jackson and registers itself with
 * FbObjectMapper when the class loads. serialize handles the null case and the object braces, and
 * serializeFields emits five keys in a fixed order.
 */
package com.facebook.graphql.model;

import java.io.IOException;
import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLInlineActivitySerializer extends JsonSerializer<GraphQLInlineActivity> {

  static {
    FbObjectMapper.registerSerializer(GraphQLInlineActivity.class, new GraphQLInlineActivitySerializer());
  }

  @Override
  public void serialize(
      GraphQLInlineActivity bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    // Runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (bean == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(bean, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key/value pairs and no braces; the caller must already have opened the object.
   */
  protected void serializeFields(
      GraphQLInlineActivity bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
  {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", bean.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "object", bean.object);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "taggable_activity", bean.taggableActivity);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "taggable_activity_icon", bean.taggableActivityIcon);
    // The JSON key "url" is fed from the urlString field, so the Java and JSON names differ here.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", bean.urlString);
  }
}
