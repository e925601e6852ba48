/*
 * Writes a focus model as a JSON object holding "x" and then "y", or writes a JSON null for a null
 * value. Class initialization registers a single instance with FbObjectMapper. serialize handles
 * null and the object braces, and serializeFields writes the two keys through AutoGenJsonHelper.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel.FocusModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_FocusModelSerializer extends JsonSerializer<FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel> {
  static {
    FbObjectMapper.registerSerializer(FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_FocusModelSerializer());
  }

  @Override
  public void serialize(FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel value, JsonGenerator jgen,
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

  /**
   * It is protected so a subclass can add or replace keys. It writes only members, so it must be
   * called between writeStartObject and writeEndObject.
   */
  protected void serializeFields(FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel value,
      JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "x", value.x);
    AutoGenJsonHelper.writeField(jgen, provider, "y", value.y);
  }
}
