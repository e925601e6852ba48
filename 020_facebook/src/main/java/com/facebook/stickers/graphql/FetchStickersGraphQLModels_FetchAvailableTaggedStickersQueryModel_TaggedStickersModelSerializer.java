/*
 * Writes a TaggedStickersModel as a JSON object holding a single "nodes" field. Initializing the
 * class registers an instance with FbSerializerProvider, and serialize wraps serializeFields in
 * start and end object tokens.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModel_TaggedStickersModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModel_TaggedStickersModelSerializer());
  }

  @Override
  public void serialize(
      FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepares the provider first, before the null branch can return.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(
    FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // How the nodes value is rendered is left to AutoGenJsonHelper.writeField; this method adds no
    // braces of its own.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", object.nodes);
  }
}
