/*
 * Writes the all-scheduled-posts model as a JSON object holding a single "count" key, the same key
 * the matching deserializer maps back to the model's count field. A null model becomes JSON null;
 * otherwise serialize opens the object, lets serializeFields fill it, and closes it.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModel_AllScheduledPostsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModel_AllScheduledPostsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // prepareProvider runs before the null check, so it is called for null input as well.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Writes no braces itself, so a caller that uses this static method directly must already have
    // started a JSON object.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
