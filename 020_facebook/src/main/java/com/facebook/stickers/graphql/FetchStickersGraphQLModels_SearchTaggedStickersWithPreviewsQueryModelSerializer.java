package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel> {

  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel value, JsonGenerator jgen, SerializerProvider provider) {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model ends after jgen.h(), so serializeFields is never reached with null.
    if (value == null) {
      jgen.h();
      return;
    }
    jgen.f();
    serializeFields(value, jgen, provider);
    jgen.g();
  }

  /**
   * Public, so other code can emit these entries inside its own object; the key must stay
   * identical to the deserializer's "sticker_results" for a round trip.
   */
  public static void serializeFields(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel value, JsonGenerator jgen, SerializerProvider provider) {
    AutoGenJsonHelper.writeField(jgen, provider, "sticker_results", value.stickerResults);
  }
}
