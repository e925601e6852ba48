/*
 * Writes a blob attachment model as one JSON object whose keys match those the deserializer reads.
 * Registration with FbSerializerProvider happens when the class loads. serialize writes JSON null
 * for a null value. Otherwise it wraps serializeFields in start and end object markers.
 * serializeFields writes the keys alone, with no markers, so it only produces valid JSON when
 * called inside an object that is already open.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared on every call, even when the value
    // is null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys go out in order of the model's field names, which is why __type__ appears between
    // filesize and image_full_screen, where graphqlObjectType sorts. The deserializer matches keys
    // through a map, so this order does not affect reading.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_image_full_screen", value.getAnimatedImageFullScreen());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_image_large_preview", value.getAnimatedImageLargePreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_image_medium_preview", value.getAnimatedImageMediumPreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_image_original_dimensions", value.getAnimatedImageOriginalDimensions());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_image_small_preview", value.getAnimatedImageSmallPreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_static_image_full_screen", value.getAnimatedStaticImageFullScreen());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_static_image_large_preview", value.getAnimatedStaticImageLargePreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_static_image_medium_preview", value.getAnimatedStaticImageMediumPreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "animated_static_image_small_preview", value.getAnimatedStaticImageSmallPreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "attachment_fbid", value.getAttachmentFbid());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "attribution_app", value.getAttributionApp());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "attribution_app_scoped_ids", value.getAttributionAppScopedIds());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "attribution_metadata", value.getAttributionMetadata());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "filename", value.getFilename());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "filesize", value.getFilesize());
    // Reads the field itself rather than a getter, mirroring the deserializer, which fills that
    // same field for __type__.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_full_screen", value.getImageFullScreen());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_large_preview", value.getImageLargePreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_medium_preview", value.getImageMediumPreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_small_preview", value.getImageSmallPreview());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_type", value.getImageType());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "mimetype", value.getMimetype());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "original_dimensions", value.getOriginalDimensions());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "playable_duration_in_ms", value.getPlayableDurationInMs());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "rotation", value.getRotation());
    // Camel-case key, matching the deserializer's entry so the value round-trips.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "streamingImageThumbnail", value.getStreamingImageThumbnail());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "video_filesize", value.getVideoFilesize());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "video_type", value.getVideoType());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "video_url", value.getVideoUrl());
  }
}
