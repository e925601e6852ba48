/*
 * Writes a video card query model as a JSON object whose five keys match the ones its deserializer
 * reads. The static block registers an instance with FbSerializerProvider for the model class.
 * serialize handles the null case and the surrounding braces, and delegates the members to
 * serializeFields, which a caller can also use to write these keys inside an object it has already
 * opened.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class VideoCardGraphQLModels_VideoCardQueryModelSerializer extends JsonSerializer<VideoCardGraphQLModels$VideoCardQueryModel> {
  static {
    FbSerializerProvider.register(VideoCardGraphQLModels$VideoCardQueryModel.class, new VideoCardGraphQLModels_VideoCardQueryModelSerializer());
  }

  @Override
  public void serialize(VideoCardGraphQLModels$VideoCardQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object; prepareProvider has already
    // run by this point.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(VideoCardGraphQLModels$VideoCardQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "featured_video", value.featuredVideo);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "show_video_hub", value.showVideoHub);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uploaded_videos", value.uploadedVideos);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "video_collection", value.videoCollection);
  }
}
