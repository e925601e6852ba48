/*
 * Maps each JSON key of a GraphQLFriendsNearbyFeedUnit to the reflected field it fills, and
 * registers an instance in GlobalAutoGenDeserializerCache on class initialization. The table is
 * built once into an unmodifiable public map. getField answers from it first and defers unknown
 * keys to FbJsonDeserializer, getJsonFields reports the union of both key sets, and the
 * constructor binds the instance to the concrete class through init. Most keys are snake case
 * forms of camel case field names, and many item lists and titles come in pairs.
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
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLFriendsNearbyFeedUnit.class, new GraphQLFriendsNearbyFeedUnitDeserializer());
    }

    /**
     * Initialized together with the class, so any failure in createJsonFields shows up as an error
     * initializing this class rather than at the first lookup.
     */
    public static final Map<String, FbJsonField> jsonFields = createJsonFields();

    private static Map<String, FbJsonField> createJsonFields() {
        try {
            Map<String, FbJsonField> map = Maps.newHashMap();
            // These two keys resolve on GraphQLFriendsNearbyFeedUnit itself and the rest on
            // GeneratedGraphQLFriendsNearbyFeedUnit. getDeclaredField finds only fields declared
            // on the exact class named, so moving a field between the two also means changing the
            // class named here.
            map.put("fetchTimeMs", FbJsonField.jsonField(GraphQLFriendsNearbyFeedUnit.class.getDeclaredField("fetchTimeMs")));
            // __type__ fills the field named type; it is the one key here not formed from its
            // field's name.
            map.put("__type__", FbJsonField.jsonField(GraphQLFriendsNearbyFeedUnit.class.getDeclaredField("type")));
            // From here on each key is the snake case form of its field: apps_items fills
            // appsItems and article_chaining_title fills articleChainingTitle.
            map.put("apps_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("appsItems")));
            map.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("articleChainingTitle")));
            map.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("cacheId")));
            map.put("celebs_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("celebsItems")));
            map.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("celebsTitle")));
            map.put("collections_rating_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("collectionsRatingItems")));
            map.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
            // Three creation time keys fill three separate fields: creation_time,
            // discovery_creation_time and friends_nearby_creation_time.
            map.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creationTime")));
            map.put("creative_discovery_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativeDiscoveryItems")));
            map.put("creative_discovery_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativeDiscoveryTitle")));
            map.put("creative_pss_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativePssItems")));
            map.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativePssTitle")));
            map.put("creative_pyml_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativePymlItems")));
            map.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("creativePymlTitle")));
            map.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("debugInfo")));
            map.put("discovery_creation_time", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("discoveryCreationTime")));
            map.put("friends_nearby_creation_time", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyCreationTime")));
            map.put("friends_nearby_is_upsell", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyIsUpsell")));
            map.put("friends_nearby_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyItems")));
            map.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
            map.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
            map.put("friends_nearby_upsell_text", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyUpsellText")));
            map.put("friends_nearby_upsell_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("friendsNearbyUpsellTitle")));
            map.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("gysjItems")));
            map.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("gysjTitle")));
            map.put("mobile_zero_upsell_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("mobileZeroUpsellItems")));
            map.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
            map.put("presence_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("presenceItems")));
            map.put("pymk_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymkItems")));
            map.put("pyml_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymlItems")));
            map.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymlTitle")));
            map.put("pyml_with_large_image_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymlWithLargeImageItems")));
            map.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
            map.put("saved_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("savedItems")));
            map.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("savedTitle")));
            map.put("social_wifi_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("socialWifiItems")));
            map.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("socialWifiTitle")));
            map.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("surveyTitle")));
            map.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("surveyTracking")));
            map.put("title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("title")));
            // The unit-level tracking key. Its field is what
            // GraphQLFriendsNearbyFeedUnitItem.getTrackingNodes appends after an item's own
            // tracking, and it is separate from friends_nearby_tracking and survey_tracking.
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("tracking")));
            map.put("trending_games_items", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("trendingGamesItems")));
            map.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnit.class.getDeclaredField("videoChainingTitle")));
            // Made unmodifiable because the map is public, static and shared by every instance;
            // HashMap order has no meaning here.
            return Collections.unmodifiableMap(map);
        } catch (Exception exception) {
            // Any reflection failure, such as a NoSuchFieldException for one misspelled name,
            // discards the whole table; propagate rethrows it unchecked.
            throw Throwables.propagate(exception);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        // Lookup is exact and case sensitive: cache_id is found here, while cacheId falls to the
        // base class.
        FbJsonField fbJsonField = jsonFields.get(str);
        if (fbJsonField == null) {
            return super.getField(str);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Builds a new set on each call. The base set is added only when it is non-null, and the
        // local declared next hides the static map for the rest of the method.
        Set set = Sets.newHashSet();
        set.addAll(jsonFields.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    /**
     * init receives the model class, not the generated parent that holds most of the fields.
     */
    public GraphQLFriendsNearbyFeedUnitDeserializer() {
        init(GraphQLFriendsNearbyFeedUnit.class);
    }
}
