/*
 * Registers a deserializer for GraphQLDiscoveryCardsConnection in the global cache and builds a
 * one-entry key table once, at class load. getField consults that table before the parent's, and
 * getJsonFields returns a fresh set combining both.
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

/**
 * Maps the single JSON key nodes onto the nodes field declared in
 * GraphQLDiscoveryCardsConnection. The objects it builds are
 * GraphQLDiscoveryCardsConnection.
 */
public class GraphQLDiscoveryCardsConnectionDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFields;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLDiscoveryCardsConnection.class, new GraphQLDiscoveryCardsConnectionDeserializer());
        // JSON keys mapped to the declared fields they fill
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // The field is looked up on the model class itself. This works only because
            // getDeclaredField finds fields that class declares, not inherited ones.
            map.put("nodes", FbJsonField.jsonField(GraphQLDiscoveryCardsConnection.class.getDeclaredField("nodes")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFields = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField jsonField = jsonFields.get(jsonFieldName);
        // An unknown key falls through to the parent, so the table only needs this class's own
        // keys.
        return jsonField == null ? super.getField(jsonFieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> allJsonFields = Sets.newHashSet();
        allJsonFields.addAll(jsonFields.keySet());
        // The parent's set may be null, which is why it is checked before merging.
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            allJsonFields.addAll(superClassFields);
        }
        return allJsonFields;
    }

    public GraphQLDiscoveryCardsConnectionDeserializer() {
        init(GraphQLDiscoveryCardsConnection.class);
    }
}
