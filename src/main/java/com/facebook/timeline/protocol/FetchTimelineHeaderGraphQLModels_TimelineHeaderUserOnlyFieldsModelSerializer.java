/*
 * Writes a TimelineHeaderUserOnlyFieldsModel as a JSON object of six keys, from
 * featured_about_profiles through all_phones. A static block registers an instance with
 * FbSerializerProvider when the class loads. serialize writes null for a null model and otherwise
 * wraps serializeFields in object braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderUserOnlyFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderUserOnlyFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called even when value is null, before anything is written.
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
   * Emits keys without opening an object, so a caller reusing it must already have started one.
   * The six keys match the deserializer's map for this model, bylines included.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "featured_about_profiles", value.featuredAboutProfiles);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "featured_friends", value.featuredFriends);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "recent_photo", value.recentPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tagged_mediaset", value.taggedMediaset);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "bylines", value.bylines);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_phones", value.allPhones);
  }
}
