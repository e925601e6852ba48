/*
 * Writes a GraphQLInstagramPhotosFromFriendsFeedUnit as one JSON object. A static initializer
 * registers a shared instance with FbSerializerProvider, and serialize handles null and the object
 * braces. writeFields emits the keys: the type tag and fetch time first, then the unit's other
 * fields sorted by JSON name. Client-only state is never written, including the visible position,
 * the sealed flag, the impression flag and the cached photo list.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLInstagramPhotosFromFriendsFeedUnitSerializer
  extends JsonSerializer<GraphQLInstagramPhotosFromFriendsFeedUnit>
{
  static
  {
    // Registration happens once, when the JVM initializes this class, so the provider knows this
    // serializer only after the class has been loaded.
    FbSerializerProvider.register(GraphQLInstagramPhotosFromFriendsFeedUnit.class, new GraphQLInstagramPhotosFromFriendsFeedUnitSerializer());
  }
  
  @Override
  public void serialize(GraphQLInstagramPhotosFromFriendsFeedUnit unit, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null unit becomes a JSON null instead of an empty object.
    if (unit == null) {
      generator.writeNull();
      return;
    }
    // The start and end calls must wrap writeFields, which writes only key-value pairs.
    generator.writeStartObject();
    writeFields(unit, generator, provider);
    generator.writeEndObject();
  }
  
  public static void writeFields(GraphQLInstagramPhotosFromFriendsFeedUnit unit, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // __type__ is written first and always carries the InstagramPhotosFromFriendsFeedUnit type,
    // because the unit's field is final and set at construction.
    AutoGenJsonHelper.writeField(generator, provider, "__type__", unit.type);
    // fetchTimeMs is a primitive long, so it is boxed for writeField; a unit whose fetch time was
    // never set writes -1.
    AutoGenJsonHelper.writeField(generator, provider, "fetchTimeMs", Long.valueOf(unit.fetchTimeMs));
    // From here on, the 38 keys follow the alphabetical order of their JSON names and read fields
    // from the generated base class.
    AutoGenJsonHelper.writeField(generator, provider, "apps_items", unit.appsItems);
    AutoGenJsonHelper.writeField(generator, provider, "article_chaining_title", unit.articleChainingTitle);
    AutoGenJsonHelper.writeField(generator, provider, "cache_id", unit.cacheId);
    AutoGenJsonHelper.writeField(generator, provider, "celebs_items", unit.celebsItems);
    AutoGenJsonHelper.writeField(generator, provider, "celebs_title", unit.celebsTitle);
    AutoGenJsonHelper.writeField(generator, provider, "collections_rating_items", unit.collectionsRatingItems);
    AutoGenJsonHelper.writeField(generator, provider, "collections_rating_title", unit.collectionsRatingTitle);
    AutoGenJsonHelper.writeField(generator, provider, "creative_pss_items", unit.creativePssItems);
    AutoGenJsonHelper.writeField(generator, provider, "creative_pss_title", unit.creativePssTitle);
    AutoGenJsonHelper.writeField(generator, provider, "creative_pyml_items", unit.creativePymlItems);
    AutoGenJsonHelper.writeField(generator, provider, "creative_pyml_title", unit.creativePymlTitle);
    AutoGenJsonHelper.writeField(generator, provider, "debug_info", unit.debugInfo);
    AutoGenJsonHelper.writeField(generator, provider, "friends_locations_items", unit.friendsLocationsItems);
    AutoGenJsonHelper.writeField(generator, provider, "friends_nearby_items", unit.friendsNearbyItems);
    AutoGenJsonHelper.writeField(generator, provider, "friends_nearby_title", unit.friendsNearbyTitle);
    AutoGenJsonHelper.writeField(generator, provider, "friends_nearby_tracking", unit.friendsNearbyTracking);
    AutoGenJsonHelper.writeField(generator, provider, "gysj_items", unit.gysjItems);
    AutoGenJsonHelper.writeField(generator, provider, "gysj_title", unit.gysjTitle);
    // ig_pff_items is what getPhotos flattens into its photo list. That cached list is not
    // written, and Jackson ignores it, so on a deserialized copy it starts null and getPhotos
    // builds it again from these items.
    AutoGenJsonHelper.writeField(generator, provider, "ig_pff_items", unit.igPffItems);
    AutoGenJsonHelper.writeField(generator, provider, "items", unit.items);
    AutoGenJsonHelper.writeField(generator, provider, "mobile_zero_upsell_items", unit.mobileZeroUpsellItems);
    AutoGenJsonHelper.writeField(generator, provider, "mobile_zero_upsell_title", unit.mobileZeroUpsellTitle);
    AutoGenJsonHelper.writeField(generator, provider, "presence_items", unit.presenceItems);
    AutoGenJsonHelper.writeField(generator, provider, "pymk_items", unit.pymkItems);
    AutoGenJsonHelper.writeField(generator, provider, "pyml_items", unit.pymlItems);
    AutoGenJsonHelper.writeField(generator, provider, "pyml_title", unit.pymlTitle);
    AutoGenJsonHelper.writeField(generator, provider, "pyml_with_large_image_items", unit.pymlWithLargeImageItems);
    AutoGenJsonHelper.writeField(generator, provider, "pyml_with_large_image_title", unit.pymlWithLargeImageTitle);
    AutoGenJsonHelper.writeField(generator, provider, "saved_items", unit.savedItems);
    AutoGenJsonHelper.writeField(generator, provider, "saved_title", unit.savedTitle);
    AutoGenJsonHelper.writeField(generator, provider, "social_wifi_items", unit.socialWifiItems);
    AutoGenJsonHelper.writeField(generator, provider, "social_wifi_title", unit.socialWifiTitle);
    AutoGenJsonHelper.writeField(generator, provider, "survey_title", unit.surveyTitle);
    AutoGenJsonHelper.writeField(generator, provider, "survey_tracking", unit.surveyTracking);
    AutoGenJsonHelper.writeField(generator, provider, "title", unit.title);
    // tracking is the unit-level value that getPhotos pairs with each item's own tracking.
    AutoGenJsonHelper.writeField(generator, provider, "tracking", unit.tracking);
    AutoGenJsonHelper.writeField(generator, provider, "trending_games_items", unit.trendingGamesItems);
    AutoGenJsonHelper.writeField(generator, provider, "video_chaining_title", unit.videoChainingTitle);
  }
}
