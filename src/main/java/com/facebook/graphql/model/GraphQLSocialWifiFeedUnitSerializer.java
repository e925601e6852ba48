/*
 * Writes a GraphQLSocialWifiFeedUnit as one JSON object of 38 keys after preparing the provider,
 * reading each key's value through a getter; a null unit becomes JSON null. serialize opens and
 * closes the object and writeFields fills it, so the keys can also be written into an object
 * opened elsewhere. The key set and order match GraphQLSocialWifiFeedUnitDeserializer's table, so
 * every key written has a mapping there.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLSocialWifiFeedUnit.
 */
public class GraphQLSocialWifiFeedUnitSerializer extends JsonSerializer<GraphQLSocialWifiFeedUnit> {
  static {
    // Runs once when the class is loaded; until then this instance is not in FbSerializerProvider.
    FbSerializerProvider.register(GraphQLSocialWifiFeedUnit.class, new GraphQLSocialWifiFeedUnitSerializer());
  }

  @Override
  public void serialize(GraphQLSocialWifiFeedUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so even a null unit prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null becomes a JSON null token with no braces, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // serialize owns the braces; writeFields adds only key-value pairs between them.
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Expects a non-null value and an already opened object; with a null value the first getter call
   * throws NullPointerException.
   */
  public static void writeFields(GraphQLSocialWifiFeedUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Keys go out in this fixed alphabetical order, the same order as the deserializer's puts, one
    // writeField call each.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "apps_items", value.getAppsItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "article_chaining_title", value.getArticleChainingTitle());
    // Key strings here must match the deserializer's exactly, case included, for a written value
    // to be read back.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cache_id", value.getCacheId());
    // List keys such as celebs_items are written the same way as title keys; writeField is handed
    // the list as the getter returns it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_items", value.getCelebsItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_title", value.getCelebsTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_items", value.getCollectionsRatingItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_title", value.getCollectionsRatingTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_items", value.getCreativePssItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_title", value.getCreativePssTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_items", value.getCreativePymlItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_title", value.getCreativePymlTitle());
    // Keys are snake case while getters are camel case, e.g. debug_info from getDebugInfo.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", value.getDebugInfo());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_locations_items", value.getFriendsLocationsItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_items", value.getFriendsNearbyItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_title", value.getFriendsNearbyTitle());
    // friends_nearby_tracking, survey_tracking and tracking each get their own writeField call,
    // matching their three separate deserializer entries.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_tracking", value.getFriendsNearbyTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_items", value.getGysjItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_title", value.getGysjTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ig_pff_items", value.getIgPffItems());
    // The bare items key is written from getItems, separate from the prefixed lists.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "items", value.getItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_items", value.getMobileZeroUpsellItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_title", value.getMobileZeroUpsellTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "presence_items", value.getPresenceItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pymk_items", value.getPymkItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_items", value.getPymlItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_title", value.getPymlTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_items", value.getPymlWithLargeImageItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_title", value.getPymlWithLargeImageTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_items", value.getSavedItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_title", value.getSavedTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_items", value.getSocialWifiItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_title", value.getSocialWifiTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_title", value.getSurveyTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_tracking", value.getSurveyTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.getTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "trending_games_items", value.getTrendingGamesItems());
    // Adding a key means adding it here and to the deserializer's table; without the table entry,
    // reading it goes through the base lookup.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_chaining_title", value.getVideoChainingTitle());
  }
}
