/*
 * Writes the uploaded-videos model as a JSON object with the keys "count" and "nodes". Loading the
 * class registers an instance with FbObjectMapper. serialize prepares the provider, writes null
 * for a null model, and otherwise wraps serializeFields in object start and end markers.
 */
package com.facebook.photos.albums.protocols;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModel_UploadedVideosModelSerializer extends JsonSerializer<VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel> {
  static {
    FbObjectMapper.registerSerializer(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel.class, new VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModel_UploadedVideosModelSerializer());
  }

  @Override
  public void serialize(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // Runs before the null check, so it happens for every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    // The start and end markers bracket the fields, so serializeFields must write only key and
    // value pairs.
    jg.writeStartObject();
    serializeFields(value, jg, provider);
    jg.writeEndObject();
  }

  protected void serializeFields(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    // The primitive count is boxed with Integer.valueOf so it goes through the same writeField
    // call as the list.
    AutoGenJsonHelper.writeField(jg, provider, "count", Integer.valueOf(value.count));
    AutoGenJsonHelper.writeField(jg, provider, "nodes", value.nodes);
  }
}
