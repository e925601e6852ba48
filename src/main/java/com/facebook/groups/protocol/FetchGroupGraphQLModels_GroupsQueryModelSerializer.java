/*
 * Writes a GroupsQueryModel as JSON. The static block registers one shared instance with
 * FbSerializerProvider when the class loads. serialize writes JSON null for a null value;
 * otherwise it opens an object, lets serializeFields fill it with the single "actor" field through
 * AutoGenJsonHelper, and closes the object.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupGraphQLModels_GroupsQueryModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupsQueryModel> {
  static {
    FbSerializerProvider.register(FetchGroupGraphQLModels$GroupsQueryModel.class, new FetchGroupGraphQLModels_GroupsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces of its own, so the caller must already have an object open, as serialize
   * does, or the output is not valid JSON.
   */
  public static void serializeFields(FetchGroupGraphQLModels$GroupsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "actor", value.actor);
  }
}
