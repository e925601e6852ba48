/*
 * Writes the previews query's TaggedStickersModel as a JSON object with one "nodes" key. Class
 * initialization registers an instance with FbSerializerProvider. serialize emits null for a null
 * model and otherwise wraps serializeFields, which writes the pair without braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel> {
  static {
    // Registration is a side effect of class initialization, so this class must be initialized
    // before the provider can return it.
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer());
  }

  @Override
  public void serialize(
      FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Returns early so no start or end object tokens are emitted for a null model.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(
    FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The nodes value is passed as is to AutoGenJsonHelper.writeField, which decides how to render
    // it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", object.nodes);
  }
}
