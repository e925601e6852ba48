/*
 * Lets the shared JSON deserializer fill an article-chaining feed unit by mapping each incoming
 * JSON key to a reflected Java field. When the class loads, the first static block puts one
 * instance into the global deserializer cache, and the second builds the key-to-field table. The
 * table is then read-only and shared. getField looks a key up in this table first and passes
 * unknown keys to the superclass. getJsonFields reports the union of this table's keys and the
 * superclass's keys.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLArticleChainingFeedUnitDeserializer extends FbJsonDeserializer {

    static {
        // Static initializers run in textual order, so this instance is built and registered
        // before jsonFieldMap below is assigned.
        GlobalAutoGenDeserializerCache.register(GraphQLArticleChainingFeedUnit.class,
                new GraphQLArticleChainingFeedUnitDeserializer());
    }

    /**
     * Keys in the local table take precedence; any key not found here, such as one the superclass
     * handles, is resolved by FbJsonDeserializer.getField.
     */
    @Override
    public FbJsonField getField(String name) {
        FbJsonField field = jsonFieldMap.get(name);
        return (field != null) ? field : super.getField(name);
    }
    /**
     * Shared by every instance and by the model's own callers. It is wrapped unmodifiable once the
     * static block finishes, so it is never written after class load.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        Map<String, FbJsonField> jsonMap = null;
        try {
            jsonMap = Maps.newHashMap();
            // getDeclaredField only sees fields declared on the exact class it is called on, not
            // inherited ones. That is why fetchTimeMs and __type__ are looked up on
            // GraphQLArticleChainingFeedUnit, while every other key is looked up on
            // GeneratedGraphQLArticleChainingFeedUnit.
            jsonMap.put("fetchTimeMs", FbJsonField.jsonField(
                            GraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "mFetchTimeMs")));
            // The JSON key "__type__" fills the Java field named type.
            jsonMap.put("__type__", FbJsonField.jsonField(
                            GraphQLArticleChainingFeedUnit.class.getDeclaredField("type")));
            jsonMap.put("article_chaining_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "articleChainingTitle")));
            jsonMap.put("cache_id", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "cacheId")));
            jsonMap.put("celebs_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "celebsTitle")));
            jsonMap.put("collections_rating_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "collectionsRatingTitle")));
            jsonMap.put("creative_pss_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "creativePssTitle")));
            jsonMap.put("creative_pyml_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "creativePymlTitle")));
            jsonMap.put("debug_info", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "debugInfo")));
            jsonMap.put("friends_nearby_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "friendsNearbyTitle")));
            jsonMap.put("friends_nearby_tracking", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "friendsNearbyTracking")));
            jsonMap.put("gysj_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "gysjTitle")));
            jsonMap.put("id", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "id")));
            jsonMap.put("mobile_zero_upsell_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "mobileZeroUpsellTitle")));
            jsonMap.put("pyml_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "pymlTitle")));
            jsonMap.put("pyml_with_large_image_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "pymlWithLargeImageTitle")));
            jsonMap.put("saved_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "savedTitle")));
            jsonMap.put("short_summary", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "shortSummary")));
            jsonMap.put("social_wifi_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "socialWifiTitle")));
            jsonMap.put("suggested_content", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "suggestedContent")));
            jsonMap.put("summary", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "summary")));
            jsonMap.put("survey_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "surveyTitle")));
            jsonMap.put("survey_tracking", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "surveyTracking")));
            jsonMap.put("title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "title")));
            jsonMap.put("tracking", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "tracking")));
            // The JSON key and the field name differ here: "url" fills the field urlString, so a
            // lookup by field name alone would not find it.
            jsonMap.put("url", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "urlString")));
            jsonMap.put("video_chaining_title", FbJsonField.jsonField(
                            GeneratedGraphQLArticleChainingFeedUnit.class.getDeclaredField(
                                    "videoChainingTitle")));
        } catch (Exception e) {
            // A missing or renamed field throws NoSuchFieldException, which is rethrown unchecked.
            // This aborts static initialization, so the class fails to load instead of producing a
            // partial table. Any field renamed in the model must be renamed here too.
            throw Throwables.propagate(e);
        }
        // Wrapping after all puts succeed means callers only ever see the complete set of
        // mappings.
        jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    }

    /**
     * Builds a new mutable set on each call, so callers may change it freely. This static method
     * hides rather than overrides the superclass one, so it must be called through this class name
     * to include the local keys.
     */
    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        // A null superclass set is skipped, and keys appearing in both sets collapse into one
        // because the result is a set.
        if (superFields != null) {
            jsonFields.addAll(superFields);
        }
        return jsonFields;
    }

    public GraphQLArticleChainingFeedUnitDeserializer() {
        // Binds this deserializer to the model class it fills.
        this.init(GraphQLArticleChainingFeedUnit.class);
    }
}
