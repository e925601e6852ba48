/*
 * Writes the connection as a JSON object with the fields count, nodes and page_info, in that
 * order. Loading the class registers an instance with the shared serializer provider. serialize
 * opens and closes the object and leaves the fields to writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLPhotosTakenHereConnectionSerializer extends JsonSerializer<GraphQLPhotosTakenHereConnection> {

  static {
    FbSerializerProvider.register(GraphQLPhotosTakenHereConnection.class, new GraphQLPhotosTakenHereConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLPhotosTakenHereConnection _graphqlPhotosTakenHereConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this happens even when null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes the JSON literal null, not an empty object.
    if (_graphqlPhotosTakenHereConnection == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();

    writeFields(_graphqlPhotosTakenHereConnection, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static and writes no braces, so the three fields can go into an object another serializer has
   * already opened.
   */
  public static void writeFields(GraphQLPhotosTakenHereConnection _graphqlPhotosTakenHereConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The int count is boxed so it passes through the same helper as the object-valued fields.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(_graphqlPhotosTakenHereConnection.getCount()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", _graphqlPhotosTakenHereConnection.getNodes());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", _graphqlPhotosTakenHereConnection.getPageInfo());
  }
}
