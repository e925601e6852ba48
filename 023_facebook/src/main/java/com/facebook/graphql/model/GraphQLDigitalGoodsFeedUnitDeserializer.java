/*
 * Maps the JSON keys of a digital-goods feed unit onto the reflected fields that hold them, so the
 * shared FbJsonDeserializer machinery can fill a GraphQLDigitalGoodsFeedUnit. When the class
 * loads, it registers one instance in GlobalAutoGenDeserializerCache and builds an unmodifiable
 * key-to-field table from the generated superclass. During parsing, getField looks up each
 * incoming key in that table and falls back to the base deserializer for any key the table lacks.
 * getJsonFields reports the union of both key sets.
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

public class GraphQLDigitalGoodsFeedUnitDeserializer extends FbJsonDeserializer {
    /**
     * Fixed once the static block finishes. Keys are snake_case JSON names, and values wrap fields
     * declared on GeneratedGraphQLDigitalGoodsFeedUnit, not on the concrete model class.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration runs first during class initialization, so the cache holds this
        // deserializer for GraphQLDigitalGoodsFeedUnit once this class is initialized.
        GlobalAutoGenDeserializerCache.register(GraphQLDigitalGoodsFeedUnit.class, new GraphQLDigitalGoodsFeedUnitDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Every key binds to a field of the generated superclass, so a rename there must be
            // matched here.
            map.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("articleChainingTitle")));
            // Example: an incoming "cache_id" key resolves through this entry to the cacheId
            // field, which GraphQLDigitalGoodsFeedUnit.getCacheId returns.
            map.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("cacheId")));
            map.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("celebsTitle")));
            map.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
            map.put("creative_discovery_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("creativeDiscoveryTitle")));
            map.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("creativePssTitle")));
            map.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("creativePymlTitle")));
            map.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("debugInfo")));
            map.put("digital_goods_items", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("digitalGoodsItems")));
            map.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
            map.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
            map.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("gysjTitle")));
            map.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
            map.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("pymlTitle")));
            map.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
            map.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("savedTitle")));
            map.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("socialWifiTitle")));
            map.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("surveyTitle")));
            map.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("surveyTracking")));
            map.put("title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("title")));
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("tracking")));
            map.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLDigitalGoodsFeedUnit.class.getDeclaredField("videoChainingTitle")));
        } catch (Exception e) {
            // getDeclaredField throws NoSuchFieldException for a missing name.
            // Throwables.propagate rethrows it unchecked, so class initialization fails with
            // ExceptionInInitializerError and no partial table is left behind.
            throw Throwables.propagate(e);
        }
        // Wrapping makes the public static map read-only to callers; a put on it throws
        // UnsupportedOperationException.
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // A key that is not in the table is passed to the superclass lookup, and that result is
        // returned as is.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Builds a new HashSet on every call, so a caller may change the result without affecting
     * jsonFieldMap.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        // Calls the base class's static method explicitly. Its set may be null, in which case only
        // this class's keys are returned.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLDigitalGoodsFeedUnitDeserializer() {
        // Initializes against the concrete model class, while the reflected fields come from its
        // generated superclass.
        init(GraphQLDigitalGoodsFeedUnit.class);
    }
}
