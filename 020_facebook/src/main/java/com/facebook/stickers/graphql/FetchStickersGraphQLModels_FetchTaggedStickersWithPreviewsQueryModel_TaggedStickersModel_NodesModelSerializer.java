/*
 * Turns a tagged-sticker node model into a JSON object. An instance of this serializer is handed
 * to FbSerializerProvider when the class is first initialized. serialize handles the null case and
 * the surrounding braces, then passes the body to writeFields, which writes the five keys in a
 * fixed order.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel
 */
public class FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> {
  static {
    // Runs once, when the class initializes. The serializer keeps no state, so this single
    // instance built with no arguments is enough.
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class, new FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so a null value still goes through this
    // step.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as a JSON null rather than as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces of its own. It is public and static so a caller that already has an object
   * open can add these keys to that object.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel value,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) throws IOException {
    // Keys come out in the order of these calls: pack, thread_image, animated_image,
    // preview_image, then id.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pack", value.pack);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "thread_image", value.threadImage);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "animated_image", value.animatedImage);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "preview_image", value.previewImage);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.id);
  }
}
