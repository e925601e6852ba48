package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLStorySet.
 */
public class GraphQLStorySetSerializer extends JsonSerializer<GraphQLStorySet> {
  static {
    FbSerializerProvider.register(GraphQLStorySet.class, new GraphQLStorySetSerializer());
  }

  @Override
  public void serialize(GraphQLStorySet value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLStorySet value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "all_stories", value.getAllStories());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "article_chaining_title", value.getArticleChainingTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cache_id", value.getCacheId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_title", value.getCelebsTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_title", value.getCollectionsRatingTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_title", value.getCreativePssTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_title", value.getCreativePymlTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", value.getDebugInfo());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "feed_unit_pagination_identifier", value.getFeedUnitPaginationIdentifier());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_title", value.getFriendsNearbyTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_tracking", value.getFriendsNearbyTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_title", value.getGysjTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_title", value.getMobileZeroUpsellTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_title", value.getPymlTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_feed_unit_pagination_identifier", value.getPymlWithLargeImageFeedUnitPaginationIdentifier());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_title", value.getPymlWithLargeImageTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_title", value.getSavedTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "short_summary", value.getShortSummary());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_title", value.getSocialWifiTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "summary", value.getSummary());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_title", value.getSurveyTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_tracking", value.getSurveyTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.getTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_chaining_title", value.getVideoChainingTitle());
  }
}
