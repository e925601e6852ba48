/*
 * Writes a sticker attachment model as a JSON object with the single property sticker_id, or as
 * JSON null when the model is null. serialize passes straight to writeModel. A static block
 * registers an instance with the serializer provider when the class loads.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_AttachmentStickerFieldsModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStickerFieldsModel> {
  public final void serialize(ThreadQueriesModels$AttachmentStickerFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    ThreadQueriesModels$AttachmentStickerFieldsModel attachmentStickerFieldsModel = value;
    ThreadQueriesModels_AttachmentStickerFieldsModelSerializer.writeModel(
      attachmentStickerFieldsModel, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$AttachmentStickerFieldsModel model,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeStickerFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeStickerFields(ThreadQueriesModels$AttachmentStickerFieldsModel model,
                                        JsonGenerator jsonGenerator) throws IOException {
    // This key must match the one the deserializer maps to stickerId, or the written JSON will not
    // read back into that field.
    AutoGenJsonHelper.writeField(jsonGenerator, "sticker_id", model.stickerId);
  }

  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStickerFieldsModel.class, new ThreadQueriesModels_AttachmentStickerFieldsModelSerializer());
  }
}
