/*
 * Writes the model as a JSON object holding only image_lowres. When the class loads, it registers
 * one instance with FbSerializerProvider. serialize handles a null model and the surrounding
 * braces, and the static writeFields writes the single entry.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CoverPhotoGraphQLModels_ConvertibleLowResCoverPhotoPhotoResolutionModelSerializer extends JsonSerializer<CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel> {
  static {
    FbSerializerProvider.register(CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel.class, new CoverPhotoGraphQLModels_ConvertibleLowResCoverPhotoPhotoResolutionModelSerializer());
  }

  @Override
  public void serialize(CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model produces JSON null instead of an empty object.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes no braces, so the caller is responsible for starting and ending the enclosing object.
   */
  public static void writeFields(CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "image_lowres", value.imageLowres);
  }
}
