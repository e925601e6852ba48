package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * The static block below registers this serializer with FbSerializerProvider when the class
 * initializes.
 */
public class ThreadQueriesModels_AttachmentStickerFieldsModelSerializer extends JsonSerializer<ThreadQueriesModels$AttachmentStickerFieldsModel> {
  public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    ThreadQueriesModels$AttachmentStickerFieldsModel attachmentStickerFieldsModel = (ThreadQueriesModels$AttachmentStickerFieldsModel)obj;
    ThreadQueriesModels_AttachmentStickerFieldsModelSerializer.writeModel(
      attachmentStickerFieldsModel, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$AttachmentStickerFieldsModel model,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) {
    // This runs before the null check, so the provider is set up even for a null model.
    AutoGenJsonHelper.initProvider(serializerProvider);
    // A null model takes this branch and none of its fields are written.
    if (model == null) {
      jsonGenerator.i();
      return;
    }
    // The field writes must stay between these two generator calls.
    jsonGenerator.g();
    writeStickerFields(model, jsonGenerator);
    jsonGenerator.h();
  }

  private static void writeStickerFields(ThreadQueriesModels$AttachmentStickerFieldsModel model,
                                        JsonGenerator jsonGenerator) {
    // This key must match the "sticker_id" name the deserializer maps, or output will not read
    // back.
    AutoGenJsonHelper.writeField(jsonGenerator, "sticker_id", model.stickerId);
  }

  static {
    FbSerializerProvider.register(ThreadQueriesModels$AttachmentStickerFieldsModel.class, new ThreadQueriesModels_AttachmentStickerFieldsModelSerializer());
  }
}
