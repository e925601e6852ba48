/*
 * Writes one search pivot edge as a JSON object containing only its node, under the key its
 * deserializer expects. The class registers itself with FbSerializerProvider when loaded.
 * serialize handles null and the object framing, and serializeFields emits the single field.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModel_EdgesModelSerializer extends JsonSerializer<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel> {
  static {
    FbSerializerProvider.register(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel.class, new FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null is checked after the provider is prepared and before any object marker is written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The fields must sit between the start and end markers; writing them elsewhere would produce
    // malformed JSON.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
  }
}
