/*
 * Writes a GraphQLTimelineYearOverviewItem to JSON through Jackson and registers itself with
 * FbSerializerProvider when the class is initialized. serialize prepares the provider, turns a
 * null item into a JSON null, and otherwise wraps the output of serializeFields in an object.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTimelineYearOverviewItemSerializer extends JsonSerializer<GraphQLTimelineYearOverviewItem> {
  static {
    FbSerializerProvider.register(GraphQLTimelineYearOverviewItem.class, new GraphQLTimelineYearOverviewItemSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverviewItem bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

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
   * Writes icon, node, title and url in that order into an object the caller has already started,
   * and fills the "url" key from getUrl, which returns the urlString field.
   */
  public static void serializeFields(GraphQLTimelineYearOverviewItem bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon", bean.getIcon());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", bean.getNode());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", bean.getTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", bean.getUrl());
  }
}
