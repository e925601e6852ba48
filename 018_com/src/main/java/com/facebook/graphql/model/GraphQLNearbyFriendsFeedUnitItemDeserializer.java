/*
 * Maps the four JSON keys of a nearby-friends feed item to reflected fields declared on its
 * generated superclass. It also registers a deserializer instance in the global cache when the
 * class loads. getField answers lookups from that map and defers to the base deserializer for any
 * other key. getJsonFields reports both key sets together.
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

public class GraphQLNearbyFriendsFeedUnitItemDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fields;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLNearbyFriendsFeedUnitItem.class, new GraphQLNearbyFriendsFeedUnitItemDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField searches only the generated class itself, so a renamed or missing
            // field throws here. That error is rethrown unchecked and fails class initialization.
            map.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnitItem.class.getDeclaredField("hideableToken")));
            map.put("nearby_context", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnitItem.class.getDeclaredField("nearbyContext")));
            map.put("profile", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnitItem.class.getDeclaredField("profile")));
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLNearbyFriendsFeedUnitItem.class.getDeclaredField("tracking")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Made read-only because the map is public and shared by every lookup.
        fields = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField;
        // A key that is absent, or mapped to null, falls through to the base class. For example,
        // "profile" resolves from this map, while an unknown key goes to super.getField.
        return (!fields.containsKey(fieldName) || (fbJsonField = fields.get(fieldName)) == null) ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Returns a new mutable set on each call. A key present in both sets appears once, and a null
     * base set is skipped.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fields.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLNearbyFriendsFeedUnitItemDeserializer() {
        init(GraphQLNearbyFriendsFeedUnitItem.class);
    }
}
