/*
 * Writes a nearby-friends feed unit as one JSON object, and registers itself with the provider
 * when the class loads. serialize prepares the provider and writes null for a null unit. Otherwise
 * it wraps writeFields in object braces. writeFields emits two keys that are not snake case, then
 * every other field of the unit in alphabetical key order. Those fields include the item lists and
 * titles of many other unit kinds, so one call covers the whole wide model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLNearbyFriendsFeedUnitSerializer extends JsonSerializer<GraphQLNearbyFriendsFeedUnit> {
    static {
        // Runs once, when this class is initialized; the provider only knows this serializer after
        // that has happened.
        FbSerializerProvider.register(GraphQLNearbyFriendsFeedUnit.class, new GraphQLNearbyFriendsFeedUnitSerializer());
    }

    @Override
    public void serialize(GraphQLNearbyFriendsFeedUnit graphQLNearbyFriendsFeedUnit, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so even a null unit prepares the provider.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null unit becomes the JSON literal null rather than an empty object, and writeFields
        // is never reached.
        if (graphQLNearbyFriendsFeedUnit == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(graphQLNearbyFriendsFeedUnit, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes keys only, with no braces, so the caller must already have started an object. It also
     * needs a non-null unit, since every line calls a method on it.
     */
    public static void writeFields(GraphQLNearbyFriendsFeedUnit graphQLNearbyFriendsFeedUnit, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The type marker and the fetch time come ahead of the alphabetical keys, and unlike the
        // rest they are not snake case.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", graphQLNearbyFriendsFeedUnit.getType());
        // Reads the public field directly rather than through a getter, and boxes the primitive
        // long into a Long before handing it over.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fetchTimeMs", Long.valueOf(graphQLNearbyFriendsFeedUnit.fetchTimeMs));
        // From here the keys run in alphabetical order, from apps_items to video_chaining_title,
        // so every unit's output has the same key order.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "apps_items", graphQLNearbyFriendsFeedUnit.getAppsItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "article_chaining_title", graphQLNearbyFriendsFeedUnit.getArticleChainingTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cache_id", graphQLNearbyFriendsFeedUnit.getCacheId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_items", graphQLNearbyFriendsFeedUnit.getCelebsItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_title", graphQLNearbyFriendsFeedUnit.getCelebsTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_items", graphQLNearbyFriendsFeedUnit.getCollectionsRatingItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_title", graphQLNearbyFriendsFeedUnit.getCollectionsRatingTitle());
        // Like fetchTimeMs, the primitive getter result is boxed with Long.valueOf before writing.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creation_time", Long.valueOf(graphQLNearbyFriendsFeedUnit.getCreationTime()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_items", graphQLNearbyFriendsFeedUnit.getCreativePssItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_title", graphQLNearbyFriendsFeedUnit.getCreativePssTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_items", graphQLNearbyFriendsFeedUnit.getCreativePymlItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_title", graphQLNearbyFriendsFeedUnit.getCreativePymlTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", graphQLNearbyFriendsFeedUnit.getDebugInfo());
        // Item lists for many unit kinds are written whether or not this unit uses them, each
        // passing whatever its getter returns.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_locations_items", graphQLNearbyFriendsFeedUnit.getFriendsLocationsItems());
        // A second time value, boxed the same way as creation_time.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_creation_time", Long.valueOf(graphQLNearbyFriendsFeedUnit.getFriendsNearbyCreationTime()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_items", graphQLNearbyFriendsFeedUnit.getFriendsNearbyItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_title", graphQLNearbyFriendsFeedUnit.getFriendsNearbyTitle());
        // friends_nearby_tracking is a separate key from the unit's plain tracking key written
        // further down.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_tracking", graphQLNearbyFriendsFeedUnit.getFriendsNearbyTracking());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_items", graphQLNearbyFriendsFeedUnit.getGysjItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_title", graphQLNearbyFriendsFeedUnit.getGysjTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ig_pff_items", graphQLNearbyFriendsFeedUnit.getIgPffItems());
        // The generic items list sits in its alphabetical place, between the ig_pff and
        // mobile_zero_upsell entries.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "items", graphQLNearbyFriendsFeedUnit.getItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_items", graphQLNearbyFriendsFeedUnit.getMobileZeroUpsellItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_title", graphQLNearbyFriendsFeedUnit.getMobileZeroUpsellTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "presence_items", graphQLNearbyFriendsFeedUnit.getPresenceItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pymk_items", graphQLNearbyFriendsFeedUnit.getPymkItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_items", graphQLNearbyFriendsFeedUnit.getPymlItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_title", graphQLNearbyFriendsFeedUnit.getPymlTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_items", graphQLNearbyFriendsFeedUnit.getPymlWithLargeImageItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_title", graphQLNearbyFriendsFeedUnit.getPymlWithLargeImageTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_items", graphQLNearbyFriendsFeedUnit.getSavedItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_title", graphQLNearbyFriendsFeedUnit.getSavedTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_items", graphQLNearbyFriendsFeedUnit.getSocialWifiItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_title", graphQLNearbyFriendsFeedUnit.getSocialWifiTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_title", graphQLNearbyFriendsFeedUnit.getSurveyTitle());
        // survey_tracking is also its own key, apart from the plain tracking value.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_tracking", graphQLNearbyFriendsFeedUnit.getSurveyTracking());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", graphQLNearbyFriendsFeedUnit.getTitle());
        // This is the same unit tracking value that GraphQLNearbyFriendsFeedUnitItem appends after
        // an item's own tracking when it builds its tracking array.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", graphQLNearbyFriendsFeedUnit.getTracking());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "trending_games_items", graphQLNearbyFriendsFeedUnit.getTrendingGamesItems());
        // Last key in the alphabetical run; writeEndObject in serialize closes the object after
        // this.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_chaining_title", graphQLNearbyFriendsFeedUnit.getVideoChainingTitle());
    }
}
