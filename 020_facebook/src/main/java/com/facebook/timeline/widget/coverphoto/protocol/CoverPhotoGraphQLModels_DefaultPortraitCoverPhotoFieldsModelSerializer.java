/*
 * Writes the model as a JSON object with photo and then focus. When the class loads, it registers
 * one instance with FbSerializerProvider. serialize deals with a null model and the braces, while
 * the static writeFields writes the two entries in order.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModelSerializer extends JsonSerializer<CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel> {
  static {
    FbSerializerProvider.register(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel.class, new CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModelSerializer());
  }

  @Override
  public void serialize(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is emitted as JSON null, not as an empty object.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes the two entries without braces, so it only works inside an object the caller has
   * already started.
   */
  public static void writeFields(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "photo", value.photo);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "focus", value.focus);
  }
}
