/*
 * Writes the query model as a JSON object with the keys "__type__", "id" and "uploaded_videos".
 * Loading the class registers an instance with FbObjectMapper. serialize writes the object braces
 * and handles a null model, while serializeFields writes each field in turn.
 */
package com.facebook.photos.albums.protocols;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModelSerializer extends JsonSerializer<VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel> {
  static {
    FbObjectMapper.registerSerializer(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel.class, new VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModelSerializer());
  }

  @Override
  public void serialize(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      // A null model becomes a JSON null rather than an empty object.
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(value, jg, provider);
    jg.writeEndObject();
  }

  protected void serializeFields(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // These keys match the ones in the query model deserializer's FIELDS map, so written output
    // can be read back by name.
    AutoGenJsonHelper.writeField(jg, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jg, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jg, provider, "uploaded_videos", value.uploadedVideos);
  }
}
