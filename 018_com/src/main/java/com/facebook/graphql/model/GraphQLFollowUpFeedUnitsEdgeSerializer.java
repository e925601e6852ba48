/*
 * Writes a follow-up feed units edge as a JSON object containing node and then
 * supported_action_types. An instance is registered with FbSerializerProvider when the class
 * loads. serialize writes JSON null for a null edge and otherwise wraps the output of writeFields
 * in braces.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLFollowUpFeedUnitsEdgeSerializer extends JsonSerializer<GraphQLFollowUpFeedUnitsEdge> {
  static {
    FbSerializerProvider.register(GraphQLFollowUpFeedUnitsEdge.class, new GraphQLFollowUpFeedUnitsEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLFollowUpFeedUnitsEdge value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    // This runs before the null check, so the provider is prepared even for a null edge.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);

    jgen.writeEndObject();
  }

  /**
   * The output keys match the deserializer's keys, so an edge written here can be read back
   * through that map.
   */
  public static void writeFields(GraphQLFollowUpFeedUnitsEdge value, JsonGenerator jgen, SerializerProvider provider) throws IOException{
    AutoGenJsonHelper.writeField(jgen, provider, "node", value.getNode());
    AutoGenJsonHelper.writeField(jgen, provider, "supported_action_types", value.getSupportedActionTypes());
  }
}
