/*
 * Writes a friends-nearby feed unit as one flat JSON object, the counterpart of
 * GraphQLFriendsNearbyFeedUnitDeserializer. serialize handles null input and the enclosing braces.
 * The static serializeFields emits each key in a fixed order: __type__ and fetchTimeMs first, then
 * the remaining keys alphabetically. The static block registers this instance with
 * FbSerializerProvider when the class is first initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLFriendsNearbyFeedUnitSerializer extends JsonSerializer<GraphQLFriendsNearbyFeedUnit> {
    static {
        // Because registration happens in a static block, FbSerializerProvider knows this
        // serializer only once the class has been initialized.
        FbSerializerProvider.register(GraphQLFriendsNearbyFeedUnit.class, new GraphQLFriendsNearbyFeedUnitSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsNearbyFeedUnit graphQLFriendsNearbyFeedUnit, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLFriendsNearbyFeedUnit == null) {
            // A null unit becomes a JSON null literal, not an empty object, so a reader sees null
            // rather than a unit with default fields.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLFriendsNearbyFeedUnit, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits fields without braces, so a caller writing its own object can reuse it. Unlike the
     * item version, it declares IOException. Every key below is passed to writeField on each call,
     * in this order; whether a null value is omitted is up to AutoGenJsonHelper.
     */
    public static void serializeFields(GraphQLFriendsNearbyFeedUnit graphQLFriendsNearbyFeedUnit, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", graphQLFriendsNearbyFeedUnit.getType());
        // Read directly from the field rather than through a getter, then boxed with Long.valueOf,
        // as are creation_time and friends_nearby_creation_time below. It pairs with the
        // deserializer's fetchTimeMs entry, which is looked up on GraphQLFriendsNearbyFeedUnit
        // itself.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fetchTimeMs", Long.valueOf(graphQLFriendsNearbyFeedUnit.fetchTimeMs));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "apps_items", graphQLFriendsNearbyFeedUnit.getAppsItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "article_chaining_title", graphQLFriendsNearbyFeedUnit.getArticleChainingTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cache_id", graphQLFriendsNearbyFeedUnit.getCacheId());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_items", graphQLFriendsNearbyFeedUnit.getCelebsItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_title", graphQLFriendsNearbyFeedUnit.getCelebsTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_items", graphQLFriendsNearbyFeedUnit.getCollectionsRatingItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_title", graphQLFriendsNearbyFeedUnit.getCollectionsRatingTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creation_time", Long.valueOf(graphQLFriendsNearbyFeedUnit.getCreationTime()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_items", graphQLFriendsNearbyFeedUnit.getCreativePssItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_title", graphQLFriendsNearbyFeedUnit.getCreativePssTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_items", graphQLFriendsNearbyFeedUnit.getCreativePymlItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_title", graphQLFriendsNearbyFeedUnit.getCreativePymlTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", graphQLFriendsNearbyFeedUnit.getDebugInfo());
        // friends_locations_items, ig_pff_items and items are written here but have no entry in
        // the deserializer's jsonFieldMap. Reading them back therefore depends on what the base
        // class getField returns for those keys.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_locations_items", graphQLFriendsNearbyFeedUnit.getFriendsLocationsItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_creation_time", Long.valueOf(graphQLFriendsNearbyFeedUnit.getFriendsNearbyCreationTime()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_is_upsell", Boolean.valueOf(graphQLFriendsNearbyFeedUnit.getFriendsNearbyIsUpsell()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_items", graphQLFriendsNearbyFeedUnit.getFriendsNearbyItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_title", graphQLFriendsNearbyFeedUnit.getFriendsNearbyTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_tracking", graphQLFriendsNearbyFeedUnit.getFriendsNearbyTracking());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_upsell_text", graphQLFriendsNearbyFeedUnit.getFriendsNearbyUpsellText());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_upsell_title", graphQLFriendsNearbyFeedUnit.getFriendsNearbyUpsellTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_items", graphQLFriendsNearbyFeedUnit.getGysjItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_title", graphQLFriendsNearbyFeedUnit.getGysjTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ig_pff_items", graphQLFriendsNearbyFeedUnit.getIgPffItems());
        // Written under the bare key items, separate from the category-specific *_items lists
        // around it. It reads back the same way as friends_locations_items above.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "items", graphQLFriendsNearbyFeedUnit.getItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_items", graphQLFriendsNearbyFeedUnit.getMobileZeroUpsellItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_title", graphQLFriendsNearbyFeedUnit.getMobileZeroUpsellTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "presence_items", graphQLFriendsNearbyFeedUnit.getPresenceItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pymk_items", graphQLFriendsNearbyFeedUnit.getPymkItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_items", graphQLFriendsNearbyFeedUnit.getPymlItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_title", graphQLFriendsNearbyFeedUnit.getPymlTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_items", graphQLFriendsNearbyFeedUnit.getPymlWithLargeImageItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_title", graphQLFriendsNearbyFeedUnit.getPymlWithLargeImageTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_items", graphQLFriendsNearbyFeedUnit.getSavedItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_title", graphQLFriendsNearbyFeedUnit.getSavedTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_items", graphQLFriendsNearbyFeedUnit.getSocialWifiItems());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_title", graphQLFriendsNearbyFeedUnit.getSocialWifiTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_title", graphQLFriendsNearbyFeedUnit.getSurveyTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_tracking", graphQLFriendsNearbyFeedUnit.getSurveyTracking());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", graphQLFriendsNearbyFeedUnit.getTitle());
        // title and tracking sit in alphabetical place rather than with __type__ at the top. The
        // deserializer matches keys by name, so reordering these calls changes the text but not
        // what is read back. This tracking is the same value that
        // GraphQLFriendsNearbyFeedUnitItem.toJsonArray appends after an item's own tracking.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", graphQLFriendsNearbyFeedUnit.getTracking());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "trending_games_items", graphQLFriendsNearbyFeedUnit.getTrendingGamesItems());
        // This is the last key written; serialize closes the object right after serializeFields
        // returns.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_chaining_title", graphQLFriendsNearbyFeedUnit.getVideoChainingTitle());
    }
}
