/*
 * Writes a GraphQLFriendsLocationsFeedUnit as a JSON object through Jackson. A static initializer
 * registers one instance of this serializer with FbSerializerProvider when the class loads.
 * serialize prepares the provider, writes a JSON null for a null model, and otherwise puts
 * writeFields between the start and end object markers. writeFields emits every field in a fixed
 * order, passing each JSON name and model value to AutoGenJsonHelper.writeField; the three long
 * fields are boxed with Long.valueOf first.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLFriendsLocationsFeedUnitSerializer extends JsonSerializer<GraphQLFriendsLocationsFeedUnit> {
  static {
    // This runs once, when the class is initialized, so FbSerializerProvider only knows about this
    // serializer after something has loaded the class.
    FbSerializerProvider.register(GraphQLFriendsLocationsFeedUnit.class, new GraphQLFriendsLocationsFeedUnitSerializer());
  }
  /**
   * Jackson's entry point for one value. For a non-null unit the output is an opening brace, then
   * "__type__", "fetchTimeMs", "apps_items" and the rest in the order writeFields uses, then a
   * closing brace.
   */
  @Override
  public void serialize(GraphQLFriendsLocationsFeedUnit model, JsonGenerator jg, SerializerProvider serializerProvider)
      throws IOException {
    // The provider is prepared before the null check, so this happens even when only a null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    
    // A null model becomes the JSON literal null rather than an empty object, and no fields are
    // written.
    if (model == null) {
      jg.writeNull();
      return;
    }
    
    // writeFields neither opens nor closes an object, so this method must put the markers around
    // it. Dropping either marker would leave unbalanced JSON in the generator.
    jg.writeStartObject();
    writeFields(model, jg, serializerProvider);
    jg.writeEndObject();
  }
  
  /**
   * Writes the name and value pairs only, so the caller must already have an object open on jg, as
   * serialize does. The model must not be null: the first step calls model.getType(), which would
   * throw NullPointerException. Reordering the calls here changes the key order in the output.
   */
  public static void writeFields(GraphQLFriendsLocationsFeedUnit model, JsonGenerator jg, SerializerProvider serializerProvider)
      throws IOException {
    // __type__
    AutoGenJsonHelper.writeField(jg, serializerProvider, "__type__", model.getType());
    // fetchTimeMs
    AutoGenJsonHelper.writeField(jg, serializerProvider, "fetchTimeMs", Long.valueOf(model.fetchTimeMs));
    // apps_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "apps_items", model.appsItems);
    // article_chaining_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "article_chaining_title", model.articleChainingTitle);
    // cache_id
    AutoGenJsonHelper.writeField(jg, serializerProvider, "cache_id", model.cacheId);
    // celebs_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "celebs_items", model.celebsItems);
    // celebs_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "celebs_title", model.celebsTitle);
    // collections_rating_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "collections_rating_items", model.collectionsRatingItems);
    // collections_rating_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "collections_rating_title", model.collectionsRatingTitle);
    // creation_time
    AutoGenJsonHelper.writeField(jg, serializerProvider, "creation_time", Long.valueOf(model.creationTime));
    // creative_pss_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "creative_pss_items", model.creativePssItems);
    // creative_pss_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "creative_pss_title", model.creativePssTitle);
    // creative_pyml_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "creative_pyml_items", model.creativePymlItems);
    // creative_pyml_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "creative_pyml_title", model.creativePymlTitle);
    // debug_info
    AutoGenJsonHelper.writeField(jg, serializerProvider, "debug_info", model.debugInfo);
    // footer
    AutoGenJsonHelper.writeField(jg, serializerProvider, "footer", model.footer);
    // friends_locations_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "friends_locations_items", model.friendsLocationsItems);
    // friends_nearby_creation_time
    AutoGenJsonHelper.writeField(jg, serializerProvider, "friends_nearby_creation_time", Long.valueOf(model.friendsNearbyCreationTime));
    // friends_nearby_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "friends_nearby_items", model.friendsNearbyItems);
    // friends_nearby_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "friends_nearby_title", model.friendsNearbyTitle);
    // friends_nearby_tracking
    AutoGenJsonHelper.writeField(jg, serializerProvider, "friends_nearby_tracking", model.friendsNearbyTracking);
    // gysj_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "gysj_items", model.gysjItems);
    // gysj_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "gysj_title", model.gysjTitle);
    // ig_pff_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "ig_pff_items", model.igPffItems);
    // items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "items", model.items);
    // mobile_zero_upsell_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "mobile_zero_upsell_items", model.mobileZeroUpsellItems);
    // mobile_zero_upsell_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "mobile_zero_upsell_title", model.mobileZeroUpsellTitle);
    // presence_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "presence_items", model.presenceItems);
    // pymk_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "pymk_items", model.pymkItems);
    // pyml_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "pyml_items", model.pymlItems);
    // pyml_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "pyml_title", model.pymlTitle);
    // pyml_with_large_image_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "pyml_with_large_image_items", model.pymlWithLargeImageItems);
    // pyml_with_large_image_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "pyml_with_large_image_title", model.pymlWithLargeImageTitle);
    // saved_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "saved_items", model.savedItems);
    // saved_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "saved_title", model.savedTitle);
    // social_wifi_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "social_wifi_items", model.socialWifiItems);
    // social_wifi_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "social_wifi_title", model.socialWifiTitle);
    // survey_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "survey_title", model.surveyTitle);
    // survey_tracking
    AutoGenJsonHelper.writeField(jg, serializerProvider, "survey_tracking", model.surveyTracking);
    // title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "title", model.title);
    // tracking
    AutoGenJsonHelper.writeField(jg, serializerProvider, "tracking", model.tracking);
    // trending_games_items
    AutoGenJsonHelper.writeField(jg, serializerProvider, "trending_games_items", model.trendingGamesItems);
    // video_chaining_title
    AutoGenJsonHelper.writeField(jg, serializerProvider, "video_chaining_title", model.videoChainingTitle);
  }
}
