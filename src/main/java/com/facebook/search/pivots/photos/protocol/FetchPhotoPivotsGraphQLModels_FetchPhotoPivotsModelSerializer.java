/*
 * Writes FetchPhotoPivotsModel back to JSON under the same keys its deserializer reads, __type__
 * and search_pivots. Loading the class registers one instance with FbSerializerProvider. serialize
 * wraps the fields in object markers, while serializeFields writes only the fields, so a caller
 * that has already opened an object can use it alone.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModelSerializer extends JsonSerializer<FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel> {
  static {
    FbSerializerProvider.register(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel.class, new FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModelSerializer());
  }

  @Override
  public void serialize(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The order of these calls sets the key order in the output.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "search_pivots", value.searchPivots);
  }
}
