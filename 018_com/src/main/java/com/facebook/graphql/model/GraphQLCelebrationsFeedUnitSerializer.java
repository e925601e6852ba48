/*
 * Writes a GraphQLCelebrationsFeedUnit as one JSON object. It registers itself with
 * FbSerializerProvider for that class. serialize writes null for a null unit; otherwise it opens
 * an object, calls writeFields, and closes it. writeFields emits forty keys, which are the same
 * names jsonFieldMap in GraphQLCelebrationsFeedUnitDeserializer maps. A unit written here can
 * therefore be read back through that deserializer, and list values are handed to
 * AutoGenJsonHelper, which can reach the item serializer registered for
 * GraphQLCelebrationsFeedUnitItem.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/** Serializer for GraphQLCelebrationsFeedUnit */
public class GraphQLCelebrationsFeedUnitSerializer extends JsonSerializer<GraphQLCelebrationsFeedUnit> {
  static {
    FbSerializerProvider.register(GraphQLCelebrationsFeedUnit.class, new GraphQLCelebrationsFeedUnitSerializer());
  }

  @Override
  public void serialize(GraphQLCelebrationsFeedUnit value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is set up on every path.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null unit becomes a JSON null rather than an empty object, and writeFields is never called
    // with null.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    GraphQLCelebrationsFeedUnitSerializer.writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Expects an object to be open already and leaves it open, so callers embedding these fields
   * must write the braces themselves. Adding a key here without adding it to the deserializer's
   * jsonFieldMap means that value will not be mapped when it is read back.
   */
  public static void writeFields(GraphQLCelebrationsFeedUnit value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The type is written under "__type__", matching the deserializer's mapping of that key to the
    // field type.
    AutoGenJsonHelper.writeField(jgen, provider, "__type__", value.getType());
    // fetchTimeMs is read straight from the field rather than through a getter, unlike every other
    // key written here.
    AutoGenJsonHelper.writeField(jgen, provider, "fetchTimeMs", value.fetchTimeMs);
    AutoGenJsonHelper.writeField(jgen, provider, "apps_items", value.getAppsItems());
    AutoGenJsonHelper.writeField(jgen, provider, "article_chaining_title", value.getArticleChainingTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "cache_id", value.getCacheId());
    AutoGenJsonHelper.writeField(jgen, provider, "celebs_items", value.getCelebsItems());
    AutoGenJsonHelper.writeField(jgen, provider, "celebs_title", value.getCelebsTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "collections_rating_items", value.getCollectionsRatingItems());
    AutoGenJsonHelper.writeField(jgen, provider, "collections_rating_title", value.getCollectionsRatingTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "creative_pss_items", value.getCreativePssItems());
    AutoGenJsonHelper.writeField(jgen, provider, "creative_pss_title", value.getCreativePssTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "creative_pyml_items", value.getCreativePymlItems());
    AutoGenJsonHelper.writeField(jgen, provider, "creative_pyml_title", value.getCreativePymlTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "debug_info", value.getDebugInfo());
    AutoGenJsonHelper.writeField(jgen, provider, "friends_locations_items", value.getFriendsLocationsItems());
    AutoGenJsonHelper.writeField(jgen, provider, "friends_nearby_items", value.getFriendsNearbyItems());
    AutoGenJsonHelper.writeField(jgen, provider, "friends_nearby_title", value.getFriendsNearbyTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "friends_nearby_tracking", value.getFriendsNearbyTracking());
    AutoGenJsonHelper.writeField(jgen, provider, "gysj_items", value.getGysjItems());
    AutoGenJsonHelper.writeField(jgen, provider, "gysj_title", value.getGysjTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "ig_pff_items", value.getIgPffItems());
    // The plain "items" list sits in alphabetical order among the other keys. Order only affects
    // the output layout, because the deserializer looks keys up by name.
    AutoGenJsonHelper.writeField(jgen, provider, "items", value.getItems());
    AutoGenJsonHelper.writeField(jgen, provider, "mobile_zero_upsell_items", value.getMobileZeroUpsellItems());
    AutoGenJsonHelper.writeField(jgen, provider, "mobile_zero_upsell_title", value.getMobileZeroUpsellTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "presence_items", value.getPresenceItems());
    AutoGenJsonHelper.writeField(jgen, provider, "pymk_items", value.getPymkItems());
    AutoGenJsonHelper.writeField(jgen, provider, "pyml_items", value.getPymlItems());
    AutoGenJsonHelper.writeField(jgen, provider, "pyml_title", value.getPymlTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "pyml_with_large_image_items", value.getPymlWithLargeImageItems());
    AutoGenJsonHelper.writeField(jgen, provider, "pyml_with_large_image_title", value.getPymlWithLargeImageTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "saved_items", value.getSavedItems());
    AutoGenJsonHelper.writeField(jgen, provider, "saved_title", value.getSavedTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "social_wifi_items", value.getSocialWifiItems());
    AutoGenJsonHelper.writeField(jgen, provider, "social_wifi_title", value.getSocialWifiTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "survey_title", value.getSurveyTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "survey_tracking", value.getSurveyTracking());
    AutoGenJsonHelper.writeField(jgen, provider, "title", value.getTitle());
    AutoGenJsonHelper.writeField(jgen, provider, "tracking", value.getTracking());
    AutoGenJsonHelper.writeField(jgen, provider, "trending_games_items", value.getTrendingGamesItems());
    AutoGenJsonHelper.writeField(jgen, provider, "video_chaining_title", value.getVideoChainingTitle());
  }
}
