/*
 * Writes a FetchStickersWithPreviewsQuery model as a JSON object with the same six keys its
 * deserializer reads. The static block registers an instance with the serializer provider.
 * serialize wraps the object braces around serializeFields, which emits each field in turn.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchStickersWithPreviewsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_FetchStickersWithPreviewsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared even when value is null, before anything is written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static and brace-free so callers can write these fields into an object they have already
   * opened; call order fixes key order, id first and thread_image last.
   */
  public static void serializeFields(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_image", value.animatedImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "pack", value.pack);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "preview_image", value.previewImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "thread_image", value.threadImage);
  }
}
