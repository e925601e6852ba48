/*
 * Writes a with-previews sticker node as a JSON object with the keys pack, thread_image,
 * animated_image, preview_image and id. These are the same five keys the deserializer above maps
 * back to its fields. An instance is handed to FbSerializerProvider at class initialization.
 * serialize writes either null or the braces and passes the body to writeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so null values go through this step too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null node is written as JSON null, not as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so a caller with an object already open can use it to add these keys to that
   * object.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel value,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) throws IOException {
    // Keys appear in the order of these calls, pack first and id last. Each value comes from the
    // camelCase field for its key.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pack", value.pack);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "thread_image", value.threadImage);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "animated_image", value.animatedImage);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "preview_image", value.previewImage);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.id);
  }
}
