/*
 * Binds the JSON key "nodes" to the reflected nodes field of
 * GeneratedGraphQLFeaturedAboutProfilesConnection, then answers the deserializer's field lookups
 * from that table, falling back to the base FbJsonDeserializer for any other key.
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

public class GraphQLFeaturedAboutProfilesConnectionDeserializer extends FbJsonDeserializer {
    /**
     * Package-visible, filled once in the static block and read-only after that.
     */
    static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField result = fieldMap.get(fieldName);
        return result == null ? super.getField(fieldName) : result;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(fieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, so it is merged only when present; each call returns a new
        // HashSet.
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    public GraphQLFeaturedAboutProfilesConnectionDeserializer() {
        init(GraphQLFeaturedAboutProfilesConnection.class);
    }

    static {
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFeaturedAboutProfilesConnection.class.getDeclaredField("nodes")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }
}
