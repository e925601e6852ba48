/*
 * Writes a follow-up feed units connection as a JSON object with the keys available_actions and
 * edges, in that order. A static block registers an instance with FbSerializerProvider when the
 * class loads. serialize prepares the provider, writes null for a null value, and otherwise wraps
 * writeFields in object braces.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLFollowUpFeedUnitsConnectionSerializer extends JsonSerializer<GraphQLFollowUpFeedUnitsConnection> {
  static {
    FbSerializerProvider.register(GraphQLFollowUpFeedUnitsConnection.class, new GraphQLFollowUpFeedUnitsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLFollowUpFeedUnitsConnection value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    // The provider is prepared before the null check, so it happens even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // Nested edge values are handed to AutoGenJsonHelper.writeField, which writes them through the
    // provider prepared above.
    writeFields(value, jgen, provider);

    jgen.writeEndObject();
  }

  /**
   * This is public and static and writes no braces, so a caller can emit these two keys inside an
   * object it has already opened.
   */
  public static void writeFields(GraphQLFollowUpFeedUnitsConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException{
    AutoGenJsonHelper.writeField(jgen, provider, "available_actions", value.getAvailableActions());
    AutoGenJsonHelper.writeField(jgen, provider, "edges", value.getEdges());
  }
}
