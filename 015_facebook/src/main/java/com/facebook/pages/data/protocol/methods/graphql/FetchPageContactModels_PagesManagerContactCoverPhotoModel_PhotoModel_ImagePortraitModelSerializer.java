/*
 * Writes a portrait image model as a JSON object holding "uri", "width" and "height", or writes a
 * JSON null for a null value. One instance is registered with FbObjectMapper when the class
 * initializes. serialize emits the braces around whatever serializeFields writes, so the member
 * order in the output follows that method.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel.PhotoModel.ImagePortraitModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelSerializer extends JsonSerializer<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel> {
  static {
    FbObjectMapper.registerSerializer(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelSerializer());
  }

  @Override
  public void serialize(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields the single token null with no braces, and serializeFields is never
    // reached.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();

    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  protected void serializeFields(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel value,
      JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Each value is passed to AutoGenJsonHelper together with the provider, so that helper decides
    // how each field is encoded.
    AutoGenJsonHelper.writeField(jgen, provider, "uri", value.uri);
    AutoGenJsonHelper.writeField(jgen, provider, "width", value.width);
    AutoGenJsonHelper.writeField(jgen, provider, "height", value.height);
  }
}
