/*
 * Writes SimpleMediaFeedbackModel to JSON as one object of nine keys, in the fixed order listed in
 * serializeFields, or as JSON null for a null model. The static block registers one instance with
 * FbSerializerProvider. serialize handles the braces and null, while serializeFields writes the
 * keys and can be called inside an object a caller has already opened.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_SimpleMediaFeedbackModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel.class, new PhotosMetadataGraphQLModels_SimpleMediaFeedbackModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // The null check comes after the provider is prepared, so both paths prepare it.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Output key order follows these lines, e.g. can_viewer_like first and id last; the nested
   * likers, comments and topLevelComments values go to writeField as they are.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_like", value.canViewerLike);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "does_viewer_like", value.doesViewerLike);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_comment", value.canViewerComment);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "likers", value.likers);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "comments", value.comments);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "top_level_comments", value.topLevelComments);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "post_id", value.postId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "target_id", value.targetId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
