/*
 * Writes a GraphQLPageVideoListsConnection as a JSON object with count, nodes and page_info keys,
 * the same keys the deserializer reads. The static block registers the serializer with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLPageVideoListsConnectionSerializer extends JsonSerializer<GraphQLPageVideoListsConnection> {

  // Registers this serializer with the provider.
  static {
    FbSerializerProvider.register(GraphQLPageVideoListsConnection.class, new GraphQLPageVideoListsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLPageVideoListsConnection model, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // A null model becomes a JSON null once the provider is prepared. Otherwise the fields are
    // wrapped in a single object.
    AutoGenJsonHelper.prepareProvider(provider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(model, jgen, provider);
    jgen.writeEndObject();
  }

  public static void serializeFields(GraphQLPageVideoListsConnection model, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // count is boxed so it goes through the same writeField path as the object-valued fields.
    AutoGenJsonHelper.writeField(jgen, provider, "count", Integer.valueOf(model.getCount()));
    AutoGenJsonHelper.writeField(jgen, provider, "nodes", model.getNodes());
    AutoGenJsonHelper.writeField(jgen, provider, "page_info", model.getPageInfo());
  }
}
