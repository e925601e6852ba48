package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a MessageImageAttachmentModel as a JSON object under the same seven keys its deserializer
 * maps.
 */
public class ThreadQueriesModels_MessageImageAttachmentModelSerializer extends JsonSerializer<ThreadQueriesModels.MessageImageAttachmentModel> {
  static {
    FbSerializerProvider.registerSerializer(ThreadQueriesModels.MessageImageAttachmentModel.class, new ThreadQueriesModels_MessageImageAttachmentModelSerializer());
  }
  
  public final void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) {
    serializeModel((ThreadQueriesModels.MessageImageAttachmentModel)value, jgen, provider);
  }
  
  private static void serializeModel(ThreadQueriesModels.MessageImageAttachmentModel model, JsonGenerator jgen, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.checkProvider(serializerProvider);
    if (model == null) {
      jgen.i();
    }
    jgen.g();
    // Unlike the single-value serializers, this one passes the provider on, because every field
    // here is written through writeObjectField.
    writeFields(model, jgen, serializerProvider);
    jgen.h();
  }
  
  private static void writeFields(ThreadQueriesModels.MessageImageAttachmentModel model, JsonGenerator jgen, SerializerProvider serializerProvider) {
    // Each value goes through writeObjectField with the provider, so nested models such as the
    // dimensions and previews are serialized via the provider.
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "image_type", model.imageType);
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "original_dimensions", model.originalDimensions);
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "image_full_screen", model.imageFullScreen);
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "image_small_preview", model.imageSmallPreview);
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "image_medium_preview", model.imageMediumPreview);
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "image_large_preview", model.imageLargePreview);
  }
}
