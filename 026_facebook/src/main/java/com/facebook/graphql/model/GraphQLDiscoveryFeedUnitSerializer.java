/*
 * Registers itself with FbObjectMapper when the class loads and writes a GraphQLDiscoveryFeedUnit
 * as a single JSON object. serialize turns a null value into JSON null and otherwise wraps
 * serializeFields in object braces. serializeFields writes one key per call, in call order. It
 * emits "__type__" and "fetchTimeMs" first, then the remaining keys alphabetically, many of them
 * as items and title pairs for each kind of card.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLDiscoveryFeedUnitSerializer extends JsonSerializer<GraphQLDiscoveryFeedUnit> {
    static {
        // The instance is created during static initialization, so registration depends on this
        // class being loaded before the mapper looks it up.
        FbObjectMapper.registerSerializer(GraphQLDiscoveryFeedUnit.class, new GraphQLDiscoveryFeedUnitSerializer());
    }

    @Override
    public void serialize(GraphQLDiscoveryFeedUnit value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value writes JSON null and returns before any braces are opened, keeping the
        // output balanced.
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    /**
     * Writes keys only; the surrounding object must already be open, as serialize ensures by
     * calling writeStartObject first.
     */
    protected void serializeFields(GraphQLDiscoveryFeedUnit instance, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        // The type is taken from getType(), not a stored field.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "__type__", instance.getType());
        // "fetchTimeMs" is the one camel-case key and sits outside the alphabetical run. The
        // primitive long is boxed, so a value never set reaches writeField as 0 rather than null.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "fetchTimeMs", Long.valueOf(instance.fetchTimeMs));
        // From here on keys are in alphabetical order, and the generator emits them in the order
        // of these calls.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "action_links", instance.actionLinks);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "apps_items", instance.appsItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "article_chaining_title", instance.articleChainingTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "cache_id", instance.cacheId);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "celebs_items", instance.celebsItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "celebs_title", instance.celebsTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "collections_rating_items", instance.collectionsRatingItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "collections_rating_title", instance.collectionsRatingTitle);
        // Like the other time fields, creation_time is a primitive long boxed with Long.valueOf,
        // so it never reaches writeField as null.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creation_time", Long.valueOf(instance.creationTime));
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_discovery_items", instance.creativeDiscoveryItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_discovery_title", instance.creativeDiscoveryTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_pss_items", instance.creativePssItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_pss_title", instance.creativePssTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_pyml_items", instance.creativePymlItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "creative_pyml_title", instance.creativePymlTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "debug_info", instance.debugInfo);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "discovery_action_links", instance.discoveryActionLinks);
        // discovery_creation_time is a separate value from creation_time; both are written, and
        // this one sits with the other discovery keys.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "discovery_creation_time", Long.valueOf(instance.discoveryCreationTime));
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "discovery_domain", instance.discoveryDomain);
        // friends_nearby is the only group with its own creation time as well as items, title and
        // tracking.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "friends_nearby_creation_time", Long.valueOf(instance.friendsNearbyCreationTime));
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "friends_nearby_items", instance.friendsNearbyItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "friends_nearby_title", instance.friendsNearbyTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "friends_nearby_tracking", instance.friendsNearbyTracking);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "gysj_items", instance.gysjItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "gysj_title", instance.gysjTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "mobile_zero_upsell_items", instance.mobileZeroUpsellItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "mobile_zero_upsell_title", instance.mobileZeroUpsellTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "presence_items", instance.presenceItems);
        // apps_items, presence_items, pymk_items and trending_games_items have no matching title
        // key.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "pymk_items", instance.pymkItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "pyml_items", instance.pymlItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "pyml_title", instance.pymlTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "pyml_with_large_image_items", instance.pymlWithLargeImageItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "pyml_with_large_image_title", instance.pymlWithLargeImageTitle);
        // Action links appear under three keys, action_links, discovery_action_links and
        // saved_action_links, each read from its own field.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "saved_action_links", instance.savedActionLinks);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "saved_items", instance.savedItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "saved_title", instance.savedTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "social_wifi_items", instance.socialWifiItems);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "social_wifi_title", instance.socialWifiTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "survey_title", instance.surveyTitle);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "survey_tracking", instance.surveyTracking);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "title", instance.title);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "tracking", instance.tracking);
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "trending_games_items", instance.trendingGamesItems);
        // A field of the unit without a call in this method is left out of the JSON entirely.
        AutoGenJsonHelper.writeField(jgen, serializerProvider, "video_chaining_title", instance.videoChainingTitle);
    }
}
