/*
 * Tells the shared FbJsonDeserializer machinery which reflected field each JSON key of a
 * GraphQLFriendsNearbyFeedUnitItem fills, and registers an instance in
 * GlobalAutoGenDeserializerCache on class initialization. getField consults this four-key table
 * and falls back to the base class. getJsonFields reports this table's keys plus the base's keys.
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
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLFriendsNearbyFeedUnitItem.class, new GraphQLFriendsNearbyFeedUnitItemDeserializer());
    }

    public static final Map<String, FbJsonField> jsonFields = createJsonFields();

    private static Map<String, FbJsonField> createJsonFields() {
        try {
            // Fields are looked up on GeneratedGraphQLFriendsNearbyFeedUnitItem because
            // getDeclaredField sees only fields declared on that exact class. A missing name
            // throws, Throwables.propagate rethrows it unchecked, and the whole table fails with
            // it.
            Map<String, FbJsonField> map = Maps.newHashMap();
            map.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("hideableToken")));
            map.put("nearby_context", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("nearbyContext")));
            map.put("profile", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("profile")));
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLFriendsNearbyFeedUnitItem.class.getDeclaredField("tracking")));
            return Collections.unmodifiableMap(map);
        } catch (Exception exception) {
            throw Throwables.propagate(exception);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Keys match exactly: nearby_context is found here, while nearbyContext goes to the base
        // class.
        FbJsonField fbJsonField = jsonFields.get(fieldName);
        if (fbJsonField == null) {
            return super.getField(fieldName);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Builds a new set on each call, so callers may change it freely; a null base set is
        // skipped.
        Set set = Sets.newHashSet();
        set.addAll(jsonFields.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLFriendsNearbyFeedUnitItemDeserializer() {
        init(GraphQLFriendsNearbyFeedUnitItem.class);
    }
}
