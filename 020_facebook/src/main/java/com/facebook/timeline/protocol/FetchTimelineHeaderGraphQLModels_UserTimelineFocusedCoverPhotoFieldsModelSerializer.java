/*
 * Writes a focused cover photo model as a JSON object holding "photo" and then "focus", and
 * registers one instance with the serializer provider when the class loads. serialize takes care
 * of null and the braces, and writeFields writes the two fields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel
 */
public class FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel> {

  static {
    // Runs once during class initialization; before that, the provider has no entry for this type.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The provider is always prepared, even when the value turns out to be null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if(value == null) {
      jg.writeNull();
      return;
    }
    // Start and end are written on either side of writeFields so that the fields land inside one
    // object.
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes "photo" before "focus" and emits no braces, so an object must already be open on jg.
   */
  public static void writeFields(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "photo", value.photo);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "focus", value.focus);
  }
}
