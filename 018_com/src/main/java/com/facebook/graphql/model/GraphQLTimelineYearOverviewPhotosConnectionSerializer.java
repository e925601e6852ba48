package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLTimelineYearOverviewPhotosConnectionSerializer extends JsonSerializer<GraphQLTimelineYearOverviewPhotosConnection> {
  /**
   * Registered with FbSerializerProvider once, when this class is initialized.
   */
  static
  {
    FbSerializerProvider.registerSerializer(GraphQLTimelineYearOverviewPhotosConnection.class, new GraphQLTimelineYearOverviewPhotosConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverviewPhotosConnection modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // Called ahead of the null check so both paths have the provider initialized.
    AutoGenJsonHelper.initProvider(serializerProvider);
    // Null models skip serializeFields entirely.
    if (modelObject == null) {
      jsonGenerator.h();
      return;
    }
    jsonGenerator.f();
    serializeFields(modelObject, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * The "photos" key must stay the same as in
   * GraphQLTimelineYearOverviewPhotosConnectionDeserializer, or a round trip loses the list.
   */
  public static void serializeFields(GraphQLTimelineYearOverviewPhotosConnection modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photos", modelObject.getPhotos());
  }
}
