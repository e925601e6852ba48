/*
 * Writes a GraphQLWorkCommunityPeek as a JSON object with login_identifier, logo and name fields
 * in that order, and registers itself with FbSerializerProvider when the class is initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLWorkCommunityPeekSerializer extends JsonSerializer<GraphQLWorkCommunityPeek> {

  @Override
  public void serialize(
      GraphQLWorkCommunityPeek value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
      throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // serializeFields writes no braces, so the same fields can be added to an object opened
    // elsewhere.
    serializeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  public static void serializeFields(
      GraphQLWorkCommunityPeek value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
      throws IOException {
    // Each JSON key passed here matches a key in the deserializer's table, so written output can
    // be read back field for field.
    AutoGenJsonHelper.writeField(
        jgen,
        serializerProvider,
        "login_identifier",
        value.getLoginIdentifier());
    AutoGenJsonHelper.writeField(
        jgen,
        serializerProvider,
        "logo",
        value.getLogo());
    AutoGenJsonHelper.writeField(
        jgen,
        serializerProvider,
        "name",
        value.getName());
  }

  static {
    // Runs once, when this class is first initialized, so the registration exists only from then
    // on.
    FbSerializerProvider.register(
        GraphQLWorkCommunityPeek.class,
        new GraphQLWorkCommunityPeekSerializer());
  }

}
