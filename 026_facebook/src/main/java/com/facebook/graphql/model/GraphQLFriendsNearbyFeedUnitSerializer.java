/*
 * Writes a GraphQLFriendsNearbyFeedUnit to JSON through Jackson. A static block registers one
 * shared instance with FbObjectMapper when the class loads. serialize prepares the provider, turns
 * a null unit into a JSON null, and otherwise wraps the output of writeFields in a single JSON
 * object. writeFields emits a fixed sequence of keys, one AutoGenJsonHelper.writeField call per
 * key. Most values are read straight from the unit's fields, and primitive longs and booleans are
 * boxed so every value passes through the same call.
 */
package com.facebook.graphql.model;

import java.io.IOException;
import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLFriendsNearbyFeedUnitSerializer extends JsonSerializer<GraphQLFriendsNearbyFeedUnit> {
    static {
        // This runs once, when the class is initialised, so a single instance serves every unit of
        // this type. The instance is shared across calls, which works because serialize keeps no
        // state of its own between calls.
        FbObjectMapper.registerSerializer(GraphQLFriendsNearbyFeedUnit.class, new GraphQLFriendsNearbyFeedUnitSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsNearbyFeedUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step happens even when the only
        // output is a null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null unit produces a JSON null rather than an empty object. writeFields is never
        // reached in that case, so it can dereference value without checking.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        // writeFields writes only key/value pairs and depends on this pair of calls to open and
        // close the object. An override or a direct caller of writeFields must keep the pairs
        // between a start and an end, or the JSON comes out unbalanced.
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Keys appear in the output in the order of these calls. To add a key to the JSON, a
     * maintainer must add a call here, because nothing else in this class reads the unit's fields.
     */
    protected void writeFields(GraphQLFriendsNearbyFeedUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The type name comes from getType() rather than from a field, and it is written first,
        // ahead of every data key.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getType());
        // fetchTimeMs is a primitive long, boxed with Long.valueOf because writeField takes an
        // object. A boxed primitive can never be null, so this key always gets a value, 0
        // included.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fetchTimeMs", Long.valueOf(value.fetchTimeMs));
        // Reference fields such as this list are passed as they are, so whatever writeField does
        // with a null applies to them. This differs from the boxed primitives, which are never
        // null.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "apps_items", value.appsItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "article_chaining_title", value.articleChainingTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cache_id", value.cacheId);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_items", value.celebsItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_title", value.celebsTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_items", value.collectionsRatingItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_title", value.collectionsRatingTitle);
        // The timestamp fields (creation_time, discovery_creation_time,
        // friends_nearby_creation_time) are boxed the same way as fetchTimeMs.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creation_time", Long.valueOf(value.creationTime));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_discovery_items", value.creativeDiscoveryItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_discovery_title", value.creativeDiscoveryTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_items", value.creativePssItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_title", value.creativePssTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_items", value.creativePymlItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_title", value.creativePymlTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", value.debugInfo);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "discovery_creation_time", Long.valueOf(value.discoveryCreationTime));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_creation_time", Long.valueOf(value.friendsNearbyCreationTime));
        // The one boolean flag is boxed with Boolean.valueOf, so a false value is still handed to
        // writeField as a non-null object.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_is_upsell", Boolean.valueOf(value.friendsNearbyIsUpsell));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_items", value.friendsNearbyItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_title", value.friendsNearbyTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_tracking", value.friendsNearbyTracking);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_upsell_text", value.friendsNearbyUpsellText);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_upsell_title", value.friendsNearbyUpsellTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_items", value.gysjItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_title", value.gysjTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_items", value.mobileZeroUpsellItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_title", value.mobileZeroUpsellTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "presence_items", value.presenceItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pymk_items", value.pymkItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_items", value.pymlItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_title", value.pymlTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_items", value.pymlWithLargeImageItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_title", value.pymlWithLargeImageTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_items", value.savedItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_title", value.savedTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_items", value.socialWifiItems);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_wifi_title", value.socialWifiTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_title", value.surveyTitle);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_tracking", value.surveyTracking);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.title);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.tracking);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "trending_games_items", value.trendingGamesItems);
        // This is the last key written before serialize closes the object.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_chaining_title", value.videoChainingTitle);
    }
}
