/*
 * Deserializer for GraphQLFeedUnit. A static table, built once when the class loads, binds each
 * JSON key to a reflected field, and getField answers from that table before deferring to the base
 * FbJsonDeserializer. Every entry except pyml_items reflects on GeneratedGraphQLFeedUnit;
 * pyml_items reflects on GraphQLFeedUnit itself. getJsonFields reports the union of this table's
 * keys and the base class's keys. The table is read-only once the static block ends, so every
 * instance reads the same map.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLFeedUnitDeserializer extends FbJsonDeserializer {
    /**
     * Keyed by the JSON name in snake_case. Each value wraps a Java field, usually named with the
     * camelCase form of the same words.
     */
    private static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField result = fieldMap.get(fieldName);
        // Table entries take precedence over the base class. Only names absent here reach
        // super.getField, and whatever it returns, including null, is passed back unchanged.
        return result == null ? super.getField(fieldName) : result;
    }

    /**
     * This method is static, so it hides the base version rather than overriding it; callers must
     * name this class to get the feed-unit keys.
     */
    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(fieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        // A null base set is tolerated. The returned HashSet is new on each call, so changing it
        // does not touch fieldMap.
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    public GraphQLFeedUnitDeserializer() {
        // Hands the concrete GraphQLFeedUnit class, not the generated base, to the base
        // deserializer's init.
        init(GraphQLFeedUnit.class);
    }

    static {
        // Declared before the try so the assignment to fieldMap after the catch can use it. The
        // catch always throws, so map is definitely assigned when that line runs.
        Map<String, FbJsonField> map;
        try {
            // A HashMap ignores insertion order, so the order of the puts below has no effect on
            // lookups. A key put twice would keep only the later field.
            map = Maps.newHashMap();
            // getDeclaredField sees only fields declared on the named class itself, not inherited
            // ones. Each field named below must therefore sit directly on the class given, or the
            // lookup throws NoSuchFieldException.
            map.put("to", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("to")));
            map.put("via", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("via")));
            // Most keys convert this way: the underscores are dropped and each following letter is
            // capitalised, so survey_title becomes surveyTitle.
            map.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("surveyTitle")));
            map.put("feedback", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("feedback")));
            map.put("report_info", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("reportInfo")));
            map.put("custom_third_party_url", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("customThirdPartyUrl")));
            map.put("sponsored_data", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("sponsoredData")));
            map.put("page", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("page")));
            map.put("video_negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("videoNegativeFeedbackActions")));
            map.put("inline_activities", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("inlineActivities")));
            map.put("place", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("place")));
            map.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("gysjTitle")));
            map.put("friends_nearby_upsell_text", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("friendsNearbyUpsellText")));
            map.put("unit_photos", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("unitPhotos")));
            map.put("all_users", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("allUsers")));
            map.put("substories", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("substories")));
            map.put("secondary_actions", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("secondaryActions")));
            map.put("videos", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("videos")));
            map.put("survey_sponsored_data", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("surveySponsoredData")));
            map.put("legacy_api_life_event_id", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("legacyApiLifeEventId")));
            map.put("survey_hideable_token", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("surveyHideableToken")));
            map.put("can_viewer_delete", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("canViewerDelete")));
            map.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("pymlTitle")));
            // Here the names diverge, because url binds to urlString. Renaming either side means
            // editing the string key and the field name together.
            map.put("url", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("urlString")));
            map.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
            map.put("stories", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("stories")));
            // debug_info fills debugInfo, which GraphQLFeedUnit.getDebugInfo returns.
            map.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("debugInfo")));
            // Like url, android_urls binds to a field with a String suffix, androidUrlsString.
            map.put("android_urls", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("androidUrlsString")));
            map.put("legacy_api_story_id", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("legacyApiStoryId")));
            map.put("substory_count", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("substoryCount")));
            map.put("attached_story", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("attachedStory")));
            map.put("attached_action_links", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("attachedActionLinks")));
            map.put("topics_context", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("topicsContext")));
            map.put("discovery_creation_time", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("discoveryCreationTime")));
            map.put("can_viewer_edit", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("canViewerEdit")));
            map.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("creativePssTitle")));
            map.put("has_comprehensive_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("hasComprehensiveTitle")));
            // cache_id fills cacheId, which GraphQLFeedUnit.getCacheId returns.
            map.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("cacheId")));
            map.put("can_viewer_append_photos", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("canViewerAppendPhotos")));
            map.put("is_first_view", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("isFirstView")));
            map.put("negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("negativeFeedbackActions")));
            map.put("primary_video", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("primaryVideo")));
            map.put("friends_nearby_is_upsell", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("friendsNearbyIsUpsell")));
            map.put("explicit_place", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("explicitPlace")));
            map.put("discovery_action_links", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("discoveryActionLinks")));
            map.put("friends_nearby_upsell_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("friendsNearbyUpsellTitle")));
            // This is the only entry that reflects on GraphQLFeedUnit rather than the generated
            // base, because pymlItems is declared in that subclass with
            // @JsonProperty("pyml_items").
            map.put("pyml_items", FbJsonField.jsonField(GraphQLFeedUnit.class.getDeclaredField("pymlItems")));
            map.put("privacy_scope", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("privacyScope")));
            map.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
            // Single-word keys such as id, to, via, page and title map to fields with exactly the
            // same name.
            map.put("id", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("id")));
            map.put("promotion_status", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("promotionStatus")));
            map.put("title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("title")));
            map.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("creationTime")));
            map.put("actors", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("actors")));
            map.put("creative_discovery_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("creativeDiscoveryTitle")));
            map.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("hideableToken")));
            map.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("celebsTitle")));
            map.put("icon", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("icon")));
            map.put("application", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("application")));
            map.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
            map.put("with", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("with")));
            map.put("shareable", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("shareable")));
            map.put("implicit_place", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("implicitPlace")));
            map.put("display_explanation", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("displayExplanation")));
            // __type__ is the only key here that shares no word with its field. It fills
            // objectType, which GraphQLFeedUnit.getType returns.
            map.put("__type__", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("objectType")));
            map.put("under_subtitle", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("underSubtitle")));
            map.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("creativePymlTitle")));
            map.put("suffix", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("suffix")));
            map.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("surveyTracking")));
            map.put("action_links", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("actionLinks")));
            map.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
            map.put("survey_actor", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("surveyActor")));
            map.put("message", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("message")));
            map.put("friends_nearby_creation_time", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("friendsNearbyCreationTime")));
            map.put("survey_content", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("surveyContent")));
            map.put("discovery_domain", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("discoveryDomain")));
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("tracking")));
            map.put("insights", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("insights")));
            map.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("subtitle")));
            map.put("digital_goods_items", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("digitalGoodsItems")));
            map.put("edit_history", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("editHistory")));
            map.put("survey_response", FbJsonField.jsonField(GeneratedGraphQLFeedUnit.class.getDeclaredField("surveyResponse")));
        } catch (Exception e) {
            // Throwables.propagate rethrows unchecked exceptions as they are and wraps checked
            // ones, such as NoSuchFieldException, in a RuntimeException. Leaving a static
            // initializer this way fails class initialization with ExceptionInInitializerError,
            // and later uses of the class then fail with NoClassDefFoundError.
            throw Throwables.propagate(e);
        }
        // The wrapper makes the table read-only through fieldMap. The local map is not stored
        // anywhere else, so no other reference can change the entries.
        fieldMap = Collections.unmodifiableMap(map);
    }
}
