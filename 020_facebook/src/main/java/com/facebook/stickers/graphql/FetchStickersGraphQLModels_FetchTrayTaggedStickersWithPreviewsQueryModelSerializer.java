/*
 * Writes the tray tagged-stickers-with-previews query model as a JSON object with "__type__" and
 * "tagged_stickers". These match the keys its deserializer maps. An instance is handed to
 * FbSerializerProvider at class initialization. serialize writes either null or the enclosing
 * braces and passes the body to writeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so a null value still prepares the provider.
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
   * Writes no braces of its own, so it only produces an object body when called inside an object
   * that is already open.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel value,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) throws IOException {
    // Output keys follow the order of these calls: "__type__" first, then "tagged_stickers".
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tagged_stickers", value.taggedStickers);
  }
}
