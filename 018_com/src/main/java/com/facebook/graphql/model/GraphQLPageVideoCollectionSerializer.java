/*
 * Writes a GraphQLPageVideoCollection as a JSON object with id, url and video_lists keys, the same
 * key names the deserializer's field table reads. The static block registers an instance with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLPageVideoCollectionSerializer extends JsonSerializer<GraphQLPageVideoCollection> {

  // Registers this serializer with the provider.
  static {
    FbSerializerProvider.register(GraphQLPageVideoCollection.class, new GraphQLPageVideoCollectionSerializer());
  }

  @Override
  public void serialize(GraphQLPageVideoCollection model, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is prepared even when the model is null, and a null model is written as a JSON
    // null instead of an object.
    AutoGenJsonHelper.prepareProvider(provider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(model, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Writes only the fields, without the surrounding braces, so a caller that has already opened an
   * object can append these keys to it.
   */
  public static void serializeFields(GraphQLPageVideoCollection model, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "id", model.getId());
    AutoGenJsonHelper.writeField(jgen, provider, "url", model.getUrlString());
    AutoGenJsonHelper.writeField(jgen, provider, "video_lists", model.getVideoLists());
  }
}
