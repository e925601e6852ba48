/*
 * Writes a MessageImageAttachmentModel as a JSON object using the same seven keys its deserializer
 * reads, or as JSON null for a null model. The class registers one instance with
 * FbSerializerProvider on load. Unlike the simpler serializers beside it, writeFields receives the
 * SerializerProvider and hands it to each writeField call together with the value.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ThreadQueriesModels_MessageImageAttachmentModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageImageAttachmentModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageImageAttachmentModel.class, new ThreadQueriesModels_MessageImageAttachmentModelSerializer());
  }
  
  public final void serialize(ThreadQueriesModels$MessageImageAttachmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(ThreadQueriesModels$MessageImageAttachmentModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // The provider is passed on, rather than only the generator, because these fields are written
    // with the writeField form that takes a provider.
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }
  
  private static void writeFields(ThreadQueriesModels$MessageImageAttachmentModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Keys are emitted in the order of these calls, starting with "__type__". Each string must
    // match the deserializer's fieldMap key for the output to read back.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "image_type", model.imageType);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "original_dimensions", model.originalDimensions);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "image_full_screen", model.imageFullScreen);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "image_small_preview", model.imageSmallPreview);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "image_medium_preview", model.imageMediumPreview);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "image_large_preview", model.imageLargePreview);
  }
}
