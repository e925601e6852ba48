/*
 * Builds, at class load, a fixed map from the edge model's JSON names to its reflected private
 * fields and registers a deserializer instance in the global cache. getField looks a name up in
 * this map first and falls back to the parent's lookup, while getJsonFields merges this map's keys
 * with the parent's names.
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

public class GraphQLBudgetRecommendationsEdgeDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        // Runs once, when the class is first initialized.
        GlobalAutoGenDeserializerCache.register(GraphQLBudgetRecommendationsEdge.class, new GraphQLBudgetRecommendationsEdgeDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Each getDeclaredField name must match the model's field exactly; a mismatch throws
            // NoSuchFieldException, which propagate rethrows unchecked, failing class
            // initialization.
            map.put("is_default", FbJsonField.jsonField(GraphQLBudgetRecommendationsEdge.class.getDeclaredField("isDefault")));
            map.put("node", FbJsonField.jsonField(GraphQLBudgetRecommendationsEdge.class.getDeclaredField("node")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        // Any name other than is_default or node goes to the parent's getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A fresh mutable set on each call; the parent's names are added only when non-null, and
        // duplicates collapse.
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLBudgetRecommendationsEdgeDeserializer() {
        init(GraphQLBudgetRecommendationsEdge.class);
    }
}
