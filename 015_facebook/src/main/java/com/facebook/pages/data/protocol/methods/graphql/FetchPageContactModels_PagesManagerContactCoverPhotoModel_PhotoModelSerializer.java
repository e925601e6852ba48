/*
 * Writes a photo model as a JSON object with the keys "id", "url", "image_portrait" and
 * "image_landscape", or writes a JSON null for a null value. Class initialization registers one
 * instance with FbObjectMapper. serialize wraps the members in object braces, and serializeFields
 * emits them in that fixed order.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel.PhotoModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelSerializer extends JsonSerializer<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel> {
  static {
    FbObjectMapper.registerSerializer(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelSerializer());
  }

  @Override
  public void serialize(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();

    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  protected void serializeFields(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel value,
      JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jgen, provider, "url", value.url);
    // The JSON keys use snake case while the Java fields use camel case. The photo deserializer's
    // table maps these same two keys back to imagePortrait and imageLandscape.
    AutoGenJsonHelper.writeField(jgen, provider, "image_portrait", value.imagePortrait);
    AutoGenJsonHelper.writeField(jgen, provider, "image_landscape", value.imageLandscape);
  }
}
