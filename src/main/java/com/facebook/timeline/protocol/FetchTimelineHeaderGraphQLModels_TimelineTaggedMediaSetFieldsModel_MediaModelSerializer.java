/*
 * Writes the media part of a tagged-media-set model as JSON through Jackson. serialize turns a
 * null model into a JSON null. Otherwise it wraps the output of serializeFields, which writes only
 * the count entry, in an object's braces. A static block registers an instance with
 * FbSerializerProvider.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModel_MediaModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel.class, new FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModel_MediaModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // The check comes before any brace is written, so a null never leaves a half-open object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes no braces itself, so any other caller must open and close the object
    // around it.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
