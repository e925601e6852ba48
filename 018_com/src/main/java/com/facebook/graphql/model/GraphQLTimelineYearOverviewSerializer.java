package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLTimelineYearOverviewSerializer extends JsonSerializer<GraphQLTimelineYearOverview> {
  /**
   * Registers one instance with FbSerializerProvider on class initialization.
   */
  static
  {
    FbSerializerProvider.registerSerializer(GraphQLTimelineYearOverview.class, new GraphQLTimelineYearOverviewSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverview modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // Precedes the null check so the provider is initialized on every call.
    AutoGenJsonHelper.initProvider(serializerProvider);
    // A null model returns early without writing any fields.
    if (modelObject == null) {
      jsonGenerator.h();
      return;
    }
    jsonGenerator.f();
    serializeFields(modelObject, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * Writes items before photos; the calls here fix that order.
   */
  public static void serializeFields(GraphQLTimelineYearOverview modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "items", modelObject.getItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photos", modelObject.getPhotos());
  }
}
