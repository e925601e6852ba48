/*
 * Writes the portrait photo model as a JSON object with the keys id and image_portrait, and
 * registers itself with FbSerializerProvider when the class loads.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModel_PhotoModelSerializer extends JsonSerializer<CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel> {
  static {
    FbSerializerProvider.register(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel.class, new CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModel_PhotoModelSerializer());
  }

  @Override
  public void serialize(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepares the provider even for a null value, because this runs before the null check.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key-value pairs, without braces, so the caller must already have opened an
   * object; the keys match those the deserializer maps.
   */
  public static void serializeFields(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_portrait", value.imagePortrait);
  }
}
