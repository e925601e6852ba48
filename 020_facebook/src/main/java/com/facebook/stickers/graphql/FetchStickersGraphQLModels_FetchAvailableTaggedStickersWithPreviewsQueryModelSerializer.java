/*
 * Writes FetchAvailableTaggedStickersWithPreviewsQueryModel as a JSON object whose keys match
 * those read by the matching deserializer: "__type__" then "tagged_stickers". The static block
 * registers one shared instance with FbSerializerProvider when the class loads. serialize handles
 * null and the object framing, and serializeFields writes the pairs.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModelSerializer());
  }

  @Override
  public void serialize(
      FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Done before the null check, so every call goes through it, including one for a null value.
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
    FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Renaming either key here without changing the deserializer map would leave the written key
    // with no entry in that map.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", object.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tagged_stickers", object.taggedStickers);
  }
}
