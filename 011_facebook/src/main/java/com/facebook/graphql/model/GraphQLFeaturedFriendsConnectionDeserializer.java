/*
 * Deserializer for the featured-friends connection: a static table binds the single JSON key
 * "nodes" to the reflected field on the generated model, and getField checks that table before the
 * base deserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLFeaturedFriendsConnectionDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField result = fieldMap.get(fieldName);
        // Any name not in the table goes to super.getField, and its answer is returned unchanged.
        return result == null ? super.getField(fieldName) : result;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(fieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    public GraphQLFeaturedFriendsConnectionDeserializer() {
        init(GraphQLFeaturedFriendsConnection.class);
    }

    static {
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFeaturedFriendsConnection.class.getDeclaredField("nodes")));
        } catch (Exception e) {
            // getDeclaredField throws if nodes is renamed or moved; rethrowing from the static
            // block makes class initialization fail, so fieldMap is never left unset.
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }
}
