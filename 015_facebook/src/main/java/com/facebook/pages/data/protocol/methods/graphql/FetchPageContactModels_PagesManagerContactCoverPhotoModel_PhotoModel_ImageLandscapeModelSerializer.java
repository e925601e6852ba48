/*
 * Writes a landscape image model as a JSON object with "uri", "width" and "height" in that order,
 * or writes a JSON null if the value is null. Registration with FbObjectMapper happens once, when
 * the class is initialized. serialize handles null and the braces. serializeFields writes the
 * three members and is the place to change when the model gains a field.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel.PhotoModel.ImageLandscapeModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelSerializer extends JsonSerializer<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel> {
  static {
    FbObjectMapper.registerSerializer(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelSerializer());
  }

  @Override
  public void serialize(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // This is called first, before the null check, so it also runs for a null value.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();

    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  protected void serializeFields(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel value,
      JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // These key strings must match the ones in the landscape deserializer's table, or the output
    // will not read back into the same fields.
    AutoGenJsonHelper.writeField(jgen, provider, "uri", value.uri);
    AutoGenJsonHelper.writeField(jgen, provider, "width", value.width);
    AutoGenJsonHelper.writeField(jgen, provider, "height", value.height);
  }
}
