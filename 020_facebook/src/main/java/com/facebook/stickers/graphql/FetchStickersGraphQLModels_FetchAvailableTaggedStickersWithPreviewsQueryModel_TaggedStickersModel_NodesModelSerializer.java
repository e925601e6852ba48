/*
 * Writes one sticker node of the previews query as a JSON object with the keys "pack",
 * "thread_image", "animated_image", "preview_image" and "id", in that order. Loading the class
 * registers an instance with FbSerializerProvider. serialize prepares the provider, turns a null
 * model into JSON null, and otherwise brackets the output of serializeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> {
  static {
    // One instance is created when the class is initialized and is shared through the provider.
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class, new FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer());
  }

  @Override
  public void serialize(
      FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Must come before any write, so it runs even when the model is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(
    FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Each field goes through AutoGenJsonHelper.writeField, and the key strings match those in the
    // NodesModel deserializer map, so each written key has an entry there.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pack", object.pack);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "thread_image", object.threadImage);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "animated_image", object.animatedImage);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "preview_image", object.previewImage);
    // The id is written last, and reordering these calls reorders the keys in the output.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", object.id);
  }
}
