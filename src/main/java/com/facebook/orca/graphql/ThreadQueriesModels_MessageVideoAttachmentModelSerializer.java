/*
 * Turns a video attachment model into a JSON object using the same five keys its deserializer
 * reads, so the output round-trips through it. serialize prepares the provider, handles null and
 * wraps serializeFields in object braces. serializeFields writes __type__, original_dimensions,
 * playable_duration, video_filesize and video_type in that order.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessageVideoAttachmentModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageVideoAttachmentModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageVideoAttachmentModel.class, new ThreadQueriesModels_MessageVideoAttachmentModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$MessageVideoAttachmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null and returns before any field is read.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits entries only; calling it without an open object on the generator would produce malformed
   * JSON.
   */
  public static void serializeFields(ThreadQueriesModels$MessageVideoAttachmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "original_dimensions", value.originalDimensions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "playable_duration", value.playableDuration);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "video_filesize", value.videoFilesize);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "video_type", value.videoType);
  }
}
