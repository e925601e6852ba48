/*
 * Registers a deserializer for GraphQLDiscoveryFeedUnitItem and builds, once at class load, an
 * unmodifiable table from four JSON keys to fields declared in
 * GeneratedGraphQLDiscoveryFeedUnitItem. getField prefers that table and otherwise defers to the
 * parent deserializer. getJsonFields merges both key sets into a new set on every call.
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

public class GraphQLDiscoveryFeedUnitItemDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFields;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLDiscoveryFeedUnitItem.class, new GraphQLDiscoveryFeedUnitItemDeserializer());
        // JSON keys mapped to the declared fields they fill
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // JSON keys are snake case while field names are camel case, so "hideable_token" fills
            // hideableToken; each pair is spelled out by hand.
            map.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnitItem.class.getDeclaredField("hideableToken")));
            map.put("profile", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnitItem.class.getDeclaredField("profile")));
            map.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnitItem.class.getDeclaredField("subtitle")));
            map.put("tracking", FbJsonField.jsonField(GeneratedGraphQLDiscoveryFeedUnitItem.class.getDeclaredField("tracking")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFields = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField jsonField = jsonFields.get(jsonFieldName);
        return jsonField == null ? super.getField(jsonFieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> allJsonFields = Sets.newHashSet();
        allJsonFields.addAll(jsonFields.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            allJsonFields.addAll(superClassFields);
        }
        return allJsonFields;
    }

    /**
     * init is given the model class, not the Generated parent that declares the fields.
     */
    public GraphQLDiscoveryFeedUnitItemDeserializer() {
        init(GraphQLDiscoveryFeedUnitItem.class);
    }
}
