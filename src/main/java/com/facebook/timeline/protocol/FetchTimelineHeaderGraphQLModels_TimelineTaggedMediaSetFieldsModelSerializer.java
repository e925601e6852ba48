/*
 * Writes a tagged-media-set model as a JSON object through Jackson. serialize emits null for a
 * null model; otherwise it opens the object, lets serializeFields write the entries and closes it.
 * serializeFields is static and writes no braces, so any caller must already have an object open.
 * A static block registers an instance with FbSerializerProvider.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Entries come out in this order: __type__ from graphqlObjectType, then media. These match the
    // keys the deserializer reads.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "media", value.media);
  }
}
