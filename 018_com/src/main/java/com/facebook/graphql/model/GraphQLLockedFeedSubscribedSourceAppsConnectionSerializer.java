/*
 * Writes a GraphQLLockedFeedSubscribedSourceAppsConnection to JSON as an object with the one key
 * "edges", handing the list to AutoGenJsonHelper.writeField. Loading the class registers a shared
 * instance with FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLLockedFeedSubscribedSourceAppsConnectionSerializer extends JsonSerializer<GraphQLLockedFeedSubscribedSourceAppsConnection> {
  static {
    FbSerializerProvider.register(GraphQLLockedFeedSubscribedSourceAppsConnection.class, new GraphQLLockedFeedSubscribedSourceAppsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLLockedFeedSubscribedSourceAppsConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model gives JSON null; prepareProvider has already run before this check.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the fields without braces, so another writer can embed them in an object it has already
   * opened.
   */
  public static void serializeFields(GraphQLLockedFeedSubscribedSourceAppsConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", model.getEdges());
  }
}
