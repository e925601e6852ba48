/*
 * Writes a GraphQLLockedFeedConnection to JSON as one object with the keys "page_info",
 * "source_applications" and "subscribed_source_applications", in that order. Each child value is
 * handed to AutoGenJsonHelper.writeField. Loading the class registers a shared instance with
 * FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLLockedFeedConnectionSerializer extends JsonSerializer<GraphQLLockedFeedConnection> {
  static {
    FbSerializerProvider.register(GraphQLLockedFeedConnection.class, new GraphQLLockedFeedConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLLockedFeedConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model gives JSON null, not an empty object.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the fields without enclosing braces, so it can fill an object the caller has already
   * opened; serialize supplies the braces.
   */
  public static void serializeFields(GraphQLLockedFeedConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.getPageInfo());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "source_applications", model.getSourceApplications());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "subscribed_source_applications", model.getSubscribedSourceApplications());
  }
}
