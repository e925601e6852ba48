package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for FetchStickersGraphQLModels.FetchTrayTaggedStickersQueryModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels.FetchTrayTaggedStickersQueryModel> {
  static {
    // Registers one stateless instance for FetchTrayTaggedStickersQueryModel when this class is
    // initialized.
    FbSerializerProvider.registerSerializer(FetchStickersGraphQLModels.FetchTrayTaggedStickersQueryModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels.FetchTrayTaggedStickersQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.checkProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.h();
    }
    jsonGenerator.f();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * Public and static so these fields can be emitted without the wrapping calls made in serialize.
   */
  public static void writeFields(FetchStickersGraphQLModels.FetchTrayTaggedStickersQueryModel value,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) {
    // These keys match the ones the query model's deserializer maps, so the output reads back into
    // the same fields.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tagged_stickers", value.taggedStickers);
  }
}
