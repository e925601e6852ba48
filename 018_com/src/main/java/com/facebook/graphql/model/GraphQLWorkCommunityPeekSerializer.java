package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Writes GraphQLWorkCommunityPeek as JSON with login_identifier, logo and name; registered with
 * FbSerializerProvider when this class loads.
 */
public class GraphQLWorkCommunityPeekSerializer extends JsonSerializer<GraphQLWorkCommunityPeek> {

  @Override
  public void serialize(
      GraphQLWorkCommunityPeek value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
      throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model returns early, so serializeFields never receives null.
    if (value == null) {
      jgen.h();
      return;
    }
    jgen.f();
    serializeFields(value, jgen, serializerProvider);
    jgen.g();
  }

  public static void serializeFields(
      GraphQLWorkCommunityPeek value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
      throws IOException {
    // Fields go out in the order login_identifier, logo, name. Null values are passed to
    // AutoGenJsonHelper as they are.
    AutoGenJsonHelper.writeStringField(
        jgen,
        serializerProvider,
        "login_identifier",
        value.getLoginIdentifier());
    AutoGenJsonHelper.writeObjectField(
        jgen,
        serializerProvider,
        "logo",
        value.getLogo());
    AutoGenJsonHelper.writeStringField(
        jgen,
        serializerProvider,
        "name",
        value.getName());
  }

  static {
    FbSerializerProvider.registerSerializer(
        GraphQLWorkCommunityPeek.class,
        new GraphQLWorkCommunityPeekSerializer());
  }

}
