/*
 * Writes the with-previews tagged-stickers connection as a JSON object that holds only "nodes",
 * which is the key its deserializer reads. An instance is handed to FbSerializerProvider at class
 * initialization. serialize either writes null or wraps writeFields in braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This is done before the null check, so it also happens for null values.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so it only works inside an object that is already open, as serialize opens
   * one before calling it.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel value,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) throws IOException {
    // How the nodes value itself is written is left to AutoGenJsonHelper.writeField and the
    // provider.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", value.nodes);
  }
}
