/*
 * Maps the JSON keys of a friends-nearby feed unit to the Java fields they fill, for the
 * reflective base deserializer. A static block registers one shared instance with the global cache
 * and builds jsonFieldMap once, when the class is first initialized. getField then resolves each
 * incoming key against that map before deferring to the base class, and getJsonFields reports the
 * union of both key sets. A value survives a write and a later read only if the key written by
 * GraphQLFriendsNearbyFeedUnitSerializer appears here or is answered by the base class.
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

public class GraphQLFriendsNearbyFeedUnitDeserializer extends FbJsonDeserializer {
    /**
     * Filled once in the static block and wrapped read-only. Because class initialization
     * publishes it before any use, lookups from several threads need no locking.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration runs before jsonFieldMap is assigned, so the constructor below executes
        // while the map is still null. Nothing reached from init during this construction may rely
        // on the map.
        GlobalAutoGenDeserializerCache.register(GraphQLFriendsNearbyFeedUnit.class, new GraphQLFriendsNearbyFeedUnitDeserializer());
        Map map;
        try {
            // getDeclaredField sees only fields declared on the exact class named, not inherited
            // ones. That is why fetchTimeMs and type are looked up on GraphQLFriendsNearbyFeedUnit
            // and every later key on GeneratedGraphQLFriendsNearbyFeedUnit. Naming the wrong class
            // throws NoSuchFieldException.
            map = Maps.newHashMap();
            map.put("fetchTimeMs", FbJsonField.jsonField(GraphQLFriendsNearbyFeedUnit.class.getDeclaredField("fetchTimeMs")));
            map.put("__type__", FbJsonField.jsonField(GraphQLFriendsNearbyFeedUnit.class.getDeclaredField("type")));
            // Every *_items key passes GraphQLFriendsNearbyFeedUnitItem.class as a second
            // argument, because a list's element type is erased at runtime and cannot be read from
            // the field alone. Title, id, time and tracking keys take the single-argument form.
            map.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("appsItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("articleChainingTitle")));
            map.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("cacheId")));
            map.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("celebsItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("celebsTitle")));
            map.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("collectionsRatingItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
            map.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creationTime")));
            map.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativePssItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativePssTitle")));
            map.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativePymlItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativePymlTitle")));
            map.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("debugInfo")));
            map.put("friends_nearby_creation_time", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyCreationTime")));
            map.put("friends_nearby_is_upsell", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyIsUpsell")));
            map.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
            map.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
            map.put("friends_nearby_upsell_text", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyUpsellText")));
            map.put("friends_nearby_upsell_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyUpsellTitle")));
            map.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("gysjItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("gysjTitle")));
            map.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("mobileZeroUpsellItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
            map.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("presenceItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymkItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymlItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymlTitle")));
            map.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymlWithLargeImageItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
            map.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("savedItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("savedTitle")));
            map.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("socialWifiItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("socialWifiTitle")));
            map.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("surveyTitle")));
            map.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("surveyTracking")));
            map.put("title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("title")));
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("tracking")));
            map.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("trendingGamesItems"), GraphQLFriendsNearbyFeedUnitItem.class));
            map.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("videoChainingTitle")));
        } catch (Exception e) {
            // Any reflection failure, such as a renamed field, is rethrown unchecked and aborts
            // class initialization. The first use then fails with ExceptionInInitializerError and
            // later uses with NoClassDefFoundError, rather than parsing with a partial map.
            throw Throwables.propagate(e);
        }
        // Wrapped only after every put has succeeded, and the raw local never escapes, so the map
        // cannot change after this point.
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    /**
     * Binds the base deserializer to GraphQLFriendsNearbyFeedUnit through init. The instance
     * created by the static block for the cache is built this same way.
     */
    public GraphQLFriendsNearbyFeedUnitDeserializer() {
        init(GraphQLFriendsNearbyFeedUnit.class);
    }

    /**
     * Checks its own map first and the base class second. For example, cache_id resolves here to
     * the cacheId field, while a key absent from the map, such as items, falls through to
     * super.getField and gets whatever the base class answers.
     */
    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Builds a fresh mutable set on each call, so callers may change it without touching
     * jsonFieldMap. The static FbJsonDeserializer.getJsonFields is called by name, because static
     * methods are hidden, not overridden. A null result is skipped, and a key present in both sets
     * appears once.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }
}
