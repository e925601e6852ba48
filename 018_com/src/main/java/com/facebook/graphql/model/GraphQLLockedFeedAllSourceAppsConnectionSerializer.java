/*
 * Writes a GraphQLLockedFeedAllSourceAppsConnection to Jackson JSON as an object whose only key is
 * "nodes". Loading the class registers one shared instance with FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLLockedFeedAllSourceAppsConnectionSerializer extends JsonSerializer<GraphQLLockedFeedAllSourceAppsConnection> {
  static {
    FbSerializerProvider.register(GraphQLLockedFeedAllSourceAppsConnection.class, new GraphQLLockedFeedAllSourceAppsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLLockedFeedAllSourceAppsConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null rather than an empty object, and prepareProvider has
    // already run at this point.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, without the enclosing braces, so a caller that has already opened an
   * object can reuse it; serialize supplies the start and end of the object around this call.
   */
  public static void serializeFields(GraphQLLockedFeedAllSourceAppsConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.getNodes());
  }
}
