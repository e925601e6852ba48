/*
 * Jackson serializer for TimelineBasicNavtileUserFieldsModel, registered with FbSerializerProvider
 * in a static block when the class loads. serialize writes JSON null for a null model and
 * otherwise wraps serializeFields in an object. serializeFields writes four nested fields by name,
 * and because it is public static it can also write them into an object that another serializer
 * has already opened.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineBasicNavtileUserFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineBasicNavtileUserFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Provider preparation runs before the null check, so it happens even for null values.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Fields are written in this fixed order; whether a null value is emitted or skipped is up to
    // AutoGenJsonHelper.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "featured_about_profiles", value.featuredAboutProfiles);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "featured_friends", value.featuredFriends);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "recent_photo", value.recentPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tagged_mediaset", value.taggedMediaset);
  }
}
