/*
 * Writes a StickerPackFieldsModel as one JSON object holding the same seventeen keys its
 * deserializer maps. A static block registers the serializer with the provider. serialize deals
 * with null and the braces, and serializeFields writes each field through
 * AutoGenJsonHelper.writeField.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_StickerPackFieldsModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$StickerPackFieldsModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$StickerPackFieldsModel.class, new FetchStickersGraphQLModels_StickerPackFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$StickerPackFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Opening and closing the object here keeps serializeFields reusable inside another object.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Keys are written in the same order they are registered in the deserializer, id first and
   * stickers last; a new model field needs a line here and a matching entry in jsonFieldMap.
   */
  public static void serializeFields(FetchStickersGraphQLModels$StickerPackFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "artist", value.artist);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "description", value.description);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_auto_downloadable", value.isAutoDownloadable);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_featured", value.isFeatured);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_messenger_only", value.isMessengerOnly);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_promoted", value.isPromoted);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "copyrights", value.copyrights);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "price", value.price);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "updated_time", value.updatedTime);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "in_sticker_tray", value.inStickerTray);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_download", value.canDownload);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "thumbnail_image", value.thumbnailImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "preview_image", value.previewImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tray_button", value.trayButton);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "stickers", value.stickers);
  }
}
