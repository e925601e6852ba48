/*
 * Writes the message-attachment model through Jackson as one JSON object. serialize forwards to
 * writeModel, which prepares the provider, writes JSON null for a null model, and otherwise wraps
 * writeFields between start and end object calls. writeFields emits 25 keys in a fixed order,
 * passing the provider only to the calls that use the provider-aware overload.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.orca.graphql.ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes a ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel. Its key names match the deserializer's map one for one, so a
 * rename must change both.
 */
public class ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> {

  // Registers this serializer for the model class.
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelSerializer());
  }

  public final void serialize(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    // Jackson calls this entry point, and it adds nothing beyond writeModel.
    writeModel(value, jsonGenerator, serializers);
  }

  private static void writeModel(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    // This runs before the null check, so a null attachment still prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializers);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Without the start and end object calls, the name/value pairs from writeFields would have no
    // enclosing object, and Jackson's generator would reject the first field name.
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializers);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, "url", model.url);
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
    AutoGenJsonHelper.writeField(jsonGenerator, "filename", model.filename);
    // filesize, playable_duration and video_filesize are int fields boxed with Integer.valueOf. A
    // primitive is never null, so these three always pass a number; for example, a 2048-byte file
    // passes 2048.
    AutoGenJsonHelper.writeField(jsonGenerator, "filesize", Integer.valueOf(model.filesize));
    AutoGenJsonHelper.writeField(jsonGenerator, "playable_duration", Integer.valueOf(model.playableDuration));
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "original_dimensions", model.originalDimensions);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "image_full_screen", model.imageFullScreen);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "image_small_preview", model.imageSmallPreview);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "image_medium_preview", model.imageMediumPreview);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "image_large_preview", model.imageLargePreview);
    // action_links, properties and style_list are the keys the deserializer ties to an extra
    // class. Here they go through the provider overload like the other nested values.
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "action_links", model.actionLinks);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "description", model.description);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "media", model.media);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "properties", model.properties);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "source", model.source);
    AutoGenJsonHelper.writeField(jsonGenerator, "sticker_id", model.stickerId);
    AutoGenJsonHelper.writeField(jsonGenerator, "deduplication_key", model.deduplicationKey);
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "style_list", model.styleList);
    AutoGenJsonHelper.writeField(jsonGenerator, "subtitle", model.subtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, "title", model.title);
    AutoGenJsonHelper.writeField(jsonGenerator, "tracking", model.tracking);
    // video_type and image_type take the provider, unlike nearby plain values such as tracking and
    // video_filesize.
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "video_type", model.videoType);
    AutoGenJsonHelper.writeField(jsonGenerator, "video_filesize", Integer.valueOf(model.videoFilesize));
    AutoGenJsonHelper.writeField(jsonGenerator, serializers, "image_type", model.imageType);
  }
}
