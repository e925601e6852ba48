/*
 * Writes the model as a JSON object with image_lowres and then image_high_res. When the class
 * loads, it registers one instance with FbSerializerProvider. serialize handles a null model and
 * the surrounding braces, while the static writeFields emits only the two entries.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CoverPhotoGraphQLModels_ConvertibleCoverPhotoResolutionsModelSerializer extends JsonSerializer<CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel> {
  static {
    FbSerializerProvider.register(CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel.class, new CoverPhotoGraphQLModels_ConvertibleCoverPhotoResolutionsModelSerializer());
  }

  @Override
  public void serialize(CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes no braces, so the caller must have opened an object already and must close it
   * afterwards.
   */
  public static void writeFields(CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "image_lowres", value.imageLowres);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "image_high_res", value.imageHighRes);
  }
}
