/*
 * Turns a cover-photo query model into a JSON object with a single "cover_photo" key, registering
 * itself with the serializer provider at class load. serialize writes null or the braces, and
 * writeFields fills in the key.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel
 */
public class FetchTimelineHeaderGraphQLModels_UserTimelineCoverPhotoQueryFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel> {

  static {
    // This model type can be serialized through the provider only after this static block has run.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel.class, new FetchTimelineHeaderGraphQLModels_UserTimelineCoverPhotoQueryFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // prepareProvider is called first on every path, including the null one.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if(value == null) {
      // The method returns straight after writing null, so no braces or fields follow.
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes only the pair "cover_photo":…, so the caller must have opened an object on jg
   * beforehand.
   */
  public static void writeFields(FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "cover_photo", value.coverPhoto);
  }
}
