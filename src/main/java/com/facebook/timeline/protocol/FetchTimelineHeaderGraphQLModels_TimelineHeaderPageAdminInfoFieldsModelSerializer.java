/*
 * Turns a page admin-info model into a JSON object with three keys, and registers itself as the
 * serializer for that model type when the class is initialized. serialize handles the null case
 * and the surrounding braces. serializeFields writes only the key/value pairs, so other code can
 * reuse it inside an object it has already opened.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel> {
  static {
    // Registration happens once, when this class is first initialized; until then, this code has
    // not tied the model type to any serializer.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a bare JSON null, not an empty object, and no field of the model is
    // read.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys come out in the order of these three calls: scheduled posts first, then the two flags.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_scheduled_posts", value.allScheduledPosts);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_anyone_post", value.canAnyonePost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "mobile_push_notifications_enabled", value.mobilePushNotificationsEnabled);
  }
}
