/*
 * Writes an ImageThumbnailModel to JSON, either as null or as an object whose single key, uri,
 * comes from getUri. The static block registers one shared instance with FbSerializerProvider,
 * keyed by the model class, when this class is initialized.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for ImageThumbnailModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_ImageThumbnailModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel> {

  static {
    FbSerializerProvider.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_ImageThumbnailModelSerializer());
  }

  @Override
  public final void serialize(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called first, ahead of the null branch, so every call prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The only content of the object; keys added in serializeUri appear between the start and end
    // markers written here.
    serializeUri(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }
  private static void serializeUri(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ImageThumbnailModel model, JsonGenerator jsonGenerator) throws IOException {
      AutoGenJsonHelper.writeField(jsonGenerator, "uri", model.getUri());
  }
}
