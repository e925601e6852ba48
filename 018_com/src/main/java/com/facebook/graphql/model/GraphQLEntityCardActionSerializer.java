/*
 * Writes a GraphQLEntityCardAction to JSON under the same keys the deserializer reads:
 * action_links, action_type, target and title. Initializing the class registers an instance with
 * FbSerializerProvider, and serialize handles null and the braces. writeFields calls writeField
 * for the four keys and writes no braces, so it can be called inside an object that another
 * serializer opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLEntityCardActionSerializer extends JsonSerializer<GraphQLEntityCardAction> {
  static {
    FbSerializerProvider.register(GraphQLEntityCardAction.class, new GraphQLEntityCardActionSerializer());
  }

  @Override
  public void serialize(GraphQLEntityCardAction value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input yields a JSON null and writes no braces; the provider has already been prepared
    // by this point.
    if (value == null) {
      jgen.writeNull();
      return;
    }

    // bracket
    jgen.writeStartObject();

    writeFields(value, jgen, provider);

    jgen.writeEndObject();
  }

  public static void writeFields(GraphQLEntityCardAction value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "action_links", value.getActionLinks());
    AutoGenJsonHelper.writeField(jgen, provider, "action_type", value.getActionType());
    AutoGenJsonHelper.writeField(jgen, provider, "target", value.getTarget());
    AutoGenJsonHelper.writeField(jgen, provider, "title", value.getTitle());

  }
}
