/*
 * Writes a GraphQLTimelineStoriesConnection as a JSON object with the keys "edges" and
 * "page_info". The static block registers this serializer with FbSerializerProvider when the class
 * loads. serialize handles a null model and the braces, and serializeFields writes the two keys in
 * that order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTimelineStoriesConnectionSerializer extends JsonSerializer<GraphQLTimelineStoriesConnection> {
  static {
    FbSerializerProvider.register(GraphQLTimelineStoriesConnection.class, new GraphQLTimelineStoriesConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineStoriesConnection object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so it is set up even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);


    if (object == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLTimelineStoriesConnection object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", object.getEdges());
    // pageInfo may be null, and writeField receives it as null.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", object.getPageInfo());
  }
}
