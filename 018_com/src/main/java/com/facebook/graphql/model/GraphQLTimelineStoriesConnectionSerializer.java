package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLTimelineStoriesConnectionSerializer extends JsonSerializer<GraphQLTimelineStoriesConnection> {
  static {
    // Runs when the class loads, so that FbSerializerProvider can find this serializer for
    // GraphQLTimelineStoriesConnection.
    FbSerializerProvider.registerSerializer(GraphQLTimelineStoriesConnection.class, new GraphQLTimelineStoriesConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineStoriesConnection object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.prepareProvider(serializerProvider);


    if (object == null) {
      jsonGenerator.h();
    }
    jsonGenerator.f();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  public static void serializeFields(GraphQLTimelineStoriesConnection object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {

    // Writes edges, then page_info. The keys are the JSON names, not the Java field names.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", object.getEdges());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", object.getPageInfo());
  }
}
