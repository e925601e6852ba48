/*
 * Writes a GraphQLTimelineYearOverview to JSON. Loading the class registers one shared instance
 * with FbSerializerProvider. serialize writes JSON null for a null model and otherwise wraps
 * serializeFields in an object. serializeFields writes "items" and then "photos", and being public
 * and static it can also fill an object that another serializer opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTimelineYearOverviewSerializer extends JsonSerializer<GraphQLTimelineYearOverview> {
  static
  {
    FbSerializerProvider.register(GraphQLTimelineYearOverview.class, new GraphQLTimelineYearOverviewSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverview modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelObject == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(modelObject, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLTimelineYearOverview modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The order of these calls is the key order in the output.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "items", modelObject.getItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photos", modelObject.getPhotos());
  }
}
