package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLSearchSuggestionSerializer extends JsonSerializer<GraphQLSearchSuggestion> {

  static {
    // Registration happens when this class is first loaded.
    FbSerializerProvider.register(GraphQLSearchSuggestion.class, new GraphQLSearchSuggestionSerializer());
  }

  @Override
  public void serialize(GraphQLSearchSuggestion model, JsonGenerator jgen, SerializerProvider serializerProvider) {
    // The provider is prepared even when model is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.h();
      return;
    }
    jgen.f();
    writeFields(model, jgen, serializerProvider);
    jgen.g();
  }

  public static void writeFields(GraphQLSearchSuggestion model, JsonGenerator jgen, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "icon_image", model.getIconImage());
    AutoGenJsonHelper.writeStringField(jgen, serializerProvider, "id", model.getId());
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "query_title", model.getQueryTitle());
    AutoGenJsonHelper.writeStringField(jgen, serializerProvider, "url", model.getUrl());
  }
}
