/*
 * Supplies the JSON field lookup for GraphQLApproximateCount, binding its one key, count, to the
 * field of the same name declared on GeneratedGraphQLApproximateCount. The static block first
 * passes a new instance to GlobalAutoGenDeserializerCache.register, then builds fieldMap by
 * reflection. getField prefers that map over FbJsonDeserializer, and getJsonFields returns a fresh
 * set combining both name sets.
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

public class GraphQLApproximateCountDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLApproximateCount.class, new GraphQLApproximateCountDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("count", FbJsonField.jsonField(GeneratedGraphQLApproximateCount.class.getDeclaredField("count")));
        } catch (Exception e) {
            // A reflection failure surfaces as an unchecked exception that fails class
            // initialization.
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = fieldMap.get(str);
        // Any name other than count is resolved by the base class.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLApproximateCountDeserializer() {
        init(GraphQLApproximateCount.class);
    }
}
