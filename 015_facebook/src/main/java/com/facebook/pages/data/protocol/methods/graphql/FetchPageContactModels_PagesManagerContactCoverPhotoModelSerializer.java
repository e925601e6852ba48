/*
 * Writes a cover photo model as a JSON object with the "photo" key and then the "focus" key, or
 * writes a JSON null when the value is null. The static block registers one instance with
 * FbObjectMapper when the class is initialized. serialize opens and closes the object, and
 * serializeFields writes the members between the braces.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModelSerializer extends JsonSerializer<FetchPageContactModels$PagesManagerContactCoverPhotoModel> {
  static {
    FbObjectMapper.registerSerializer(FetchPageContactModels$PagesManagerContactCoverPhotoModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModelSerializer());
  }

  @Override
  public void serialize(FetchPageContactModels$PagesManagerContactCoverPhotoModel value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();

    // Keys appear in the order that serializeFields writes them.
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  protected void serializeFields(FetchPageContactModels$PagesManagerContactCoverPhotoModel value,
      JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "photo", value.photo);
    AutoGenJsonHelper.writeField(jgen, provider, "focus", value.focus);
  }
}
