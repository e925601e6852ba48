/*
 * Writes the nested photo model as a JSON object with "id" and then "image_lowres", registering
 * one instance with the serializer provider at class load. serialize deals with null and the
 * object braces, while writeFields writes the pairs.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel
 */
public class FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModel_PhotoModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel> {

  static {
    // The provider has an entry for the nested photo type only once this static block has run.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel.class, new FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModel_PhotoModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so the provider is prepared on every call.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if(value == null) {
      jg.writeNull();
      // Returning here keeps a null value from producing braces or fields.
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Emits "id" and then "image_lowres" with no braces; the caller must already have an object open
   * on jg, for example inside the parent photo object.
   */
  public static void writeFields(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "id", value.id);
    // The Java field imageLowres is written under the snake-case key so that it matches the name
    // the deserializer looks up.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "image_lowres", value.imageLowres);
  }
}
