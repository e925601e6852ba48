package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for FetchStickersGraphQLModels.FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer extends JsonSerializer<FetchStickersGraphQLModels.FetchTrayTaggedStickersWithPreviewsQueryModel.TaggedStickersModel> {
  static {
    // Registers one stateless instance for the WithPreviews TaggedStickersModel when this class is
    // initialized.
    FbSerializerProvider.registerSerializer(FetchStickersGraphQLModels.FetchTrayTaggedStickersWithPreviewsQueryModel.TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels.FetchTrayTaggedStickersWithPreviewsQueryModel.TaggedStickersModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.checkProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.h();
    }
    jsonGenerator.f();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * Public and static so the nodes field can be emitted inline by another serializer.
   */
  public static void writeFields(FetchStickersGraphQLModels.FetchTrayTaggedStickersWithPreviewsQueryModel.TaggedStickersModel value,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) {
    // The key must stay nodes, the single name the matching deserializer maps, or the value will
    // not read back into the model.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", value.nodes);
  }
}
