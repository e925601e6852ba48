/*
 * Writes a GraphQLTimelineYearOverviewPhotosConnection as a JSON object holding only the "photos"
 * key, or as JSON null when the model is null. The static block registers one shared instance with
 * FbSerializerProvider on class load. The public static serializeFields lets other serializers
 * write the photos key into an object they have already started.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTimelineYearOverviewPhotosConnectionSerializer extends JsonSerializer<GraphQLTimelineYearOverviewPhotosConnection> {
  static
  {
    FbSerializerProvider.register(GraphQLTimelineYearOverviewPhotosConnection.class, new GraphQLTimelineYearOverviewPhotosConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverviewPhotosConnection modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so even a null write goes through a prepared provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelObject == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(modelObject, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLTimelineYearOverviewPhotosConnection modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photos", modelObject.getPhotos());
  }
}
