/*
 * Writes the nested profile-picture model as a JSON object with the single key "uri", or as JSON
 * null for a null model, and registers itself for that model type in its static initializer.
 * serialize opens and closes the object. serializeFields writes only the pair, so it can be used
 * inside an object that another writer has started.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderPageRecentEventFieldsModel_ProfilePictureModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderPageRecentEventFieldsModel_ProfilePictureModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // The null branch returns before any braces are written, so a null picture becomes null rather
    // than {}.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
