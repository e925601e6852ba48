/*
 * Maps the four JSON keys of a feed-unit item to fields of
 * GeneratedGraphQLFriendsNearbyFeedUnitItem, using the same pattern as the feed unit deserializer.
 * A static block registers a shared instance and builds an unmodifiable jsonFieldMap, getField
 * checks that map before the base class, and getJsonFields unions both key sets. The keys match
 * those written by GraphQLFriendsNearbyFeedUnitItemSerializer. feedUnit and hidden have no entry,
 * so they are never read from JSON.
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

public class GraphQLFriendsNearbyFeedUnitItemDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLFriendsNearbyFeedUnitItem.class, new GraphQLFriendsNearbyFeedUnitItemDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // All four fields are looked up on the generated base, because getDeclaredField
            // ignores inherited fields. A missing field makes class loading fail through
            // Throwables.propagate.
            map.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("hideableToken")));
            map.put("nearby_context", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("nearbyContext")));
            map.put("profile", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("profile")));
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("tracking")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    public GraphQLFriendsNearbyFeedUnitItemDeserializer() {
        init(GraphQLFriendsNearbyFeedUnitItem.class);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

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
