/*
 * Writes a GraphQLTimelineYearOverviewItemsConnection to JSON through Jackson. The static block
 * registers one shared instance with FbSerializerProvider when the class loads. serialize writes a
 * null model as JSON null and otherwise wraps serializeFields in braces. serializeFields emits the
 * single "items" key, and because it is public and static, other serializers can use it inside an
 * object they opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTimelineYearOverviewItemsConnectionSerializer extends JsonSerializer<GraphQLTimelineYearOverviewItemsConnection> {
  static
  {
    FbSerializerProvider.register(GraphQLTimelineYearOverviewItemsConnection.class, new GraphQLTimelineYearOverviewItemsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverviewItemsConnection modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelObject == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(modelObject, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLTimelineYearOverviewItemsConnection modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "items", modelObject.getItems());
  }
}
