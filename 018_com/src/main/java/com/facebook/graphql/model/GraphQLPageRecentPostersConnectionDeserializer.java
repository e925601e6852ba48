/*
 * Builds the JSON field map for the page recent-posters connection, here just count, and registers
 * an instance for GraphQLPageRecentPostersConnection in the global deserializer cache when the
 * class initializes. getField looks in this map first and falls back to the base deserializer for
 * any other name.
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

public class GraphQLPageRecentPostersConnectionDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    /**
     * Returns a fresh mutable set of this class's keys plus the base set when that is non-null.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLPageRecentPostersConnection.class, new GraphQLPageRecentPostersConnectionDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The field is looked up on GeneratedGraphQLPageRecentPostersConnection, not on the
            // registered class, and getDeclaredField only finds fields that class itself declares.
            // If the field is missing, the exception is propagated and class initialization fails.
            map.put("count", FbJsonField.jsonField(GeneratedGraphQLPageRecentPostersConnection.class.getDeclaredField("count")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * init is given the registered class, while the count field above comes from the other class.
     */
    public GraphQLPageRecentPostersConnectionDeserializer() {
        init(GraphQLPageRecentPostersConnection.class);
    }
}
