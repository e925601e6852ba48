/*
 * Writes a cover photo model as a JSON object with the twelve keys its deserializer maps, from id
 * through preview_payload. A shared instance registers with FbSerializerProvider at class load.
 * serialize prepares the provider, writes null for a null model, and otherwise wraps
 * serializeFields in the object's braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This precedes the null check, so it runs even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes entries only, in this call order, so it can also fill an object that another serializer
   * has opened.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "focus", value.focus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_high", value.imageHigh);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_medium", value.imageMedium);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_low", value.imageLow);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_tiny", value.imageTiny);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "low_res_image", value.lowResImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "high_res_image", value.highResImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "album", value.album);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
    // These keys must stay in step with the deserializer's table; preview_payload is written last.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "preview_payload", value.previewPayload);
  }
}
