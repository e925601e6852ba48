/*
 * Writes a profile photo query model as a JSON object with "__type__" and then "profile_picture",
 * registering one instance with the serializer provider when the class loads. serialize handles
 * null and the braces, and writeFields writes the two pairs.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel
 */
public class FetchTimelineHeaderGraphQLModels_UserTimelineProfilePhotoQueryModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel> {

  static {
    // Before this static block runs, the provider has no serializer for this model type.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel.class, new FetchTimelineHeaderGraphQLModels_UserTimelineProfilePhotoQueryModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Preparation comes first, so it happens whether or not the value is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if(value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    // Closes the object that was opened before writeFields, so a pair written between the two
    // calls stays inside it.
    jg.writeEndObject();
  }

  /**
   * Writes graphqlObjectType under "__type__", the same key the deserializer maps back to that
   * field; no braces are emitted here.
   */
  public static void writeFields(FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "profile_picture", value.profilePicture);
  }
}
