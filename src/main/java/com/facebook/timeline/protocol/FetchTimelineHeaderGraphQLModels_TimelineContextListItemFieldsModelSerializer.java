/*
 * Writes a timeline context list item model as a JSON object with the same twelve snake_case keys
 * the matching deserializer maps. A serializer instance is registered with the provider when the
 * class loads. serialize emits null or the braces and delegates the body to serializeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a null is written.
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
   * Fields are emitted in the order of these calls, application first and url last. Keys must stay
   * identical to the deserializer's table or the values will not read back.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "application", value.application);
    // The Java field badgeCount is written under badge_count, mirroring the deserializer's
    // mapping.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "badge_count", value.badgeCount);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon", value.icon);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "time", value.time);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timeline_context_list_item_type", value.timelineContextListItemType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtitle", value.subtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "target_type", value.targetType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "type", value.type);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
  }
}
