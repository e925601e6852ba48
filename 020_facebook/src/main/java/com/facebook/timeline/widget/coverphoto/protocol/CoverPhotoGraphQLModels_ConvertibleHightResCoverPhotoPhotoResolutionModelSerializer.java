/*
 * Writes the model as a JSON object holding only image_high_res. When the class loads, it
 * registers one instance with FbSerializerProvider. serialize handles a null model and the braces,
 * then delegates the single entry to the static writeFields.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CoverPhotoGraphQLModels_ConvertibleHightResCoverPhotoPhotoResolutionModelSerializer extends JsonSerializer<CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel> {
  static {
    FbSerializerProvider.register(CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel.class, new CoverPhotoGraphQLModels_ConvertibleHightResCoverPhotoPhotoResolutionModelSerializer());
  }

  @Override
  public void serialize(CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null, and no object is started.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Emits only the key and its value, so it must be called between a start-object and an
   * end-object.
   */
  public static void writeFields(CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "image_high_res", value.imageHighRes);
  }
}
