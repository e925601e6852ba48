/*
 * Holds the JSON key table for movie genre page roles: id maps to the field of the same name, and
 * url maps to urlString, both declared on the generated base. Field lookup and the key listing
 * each combine this table with the base deserializer's.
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

public class GraphQLMovieGenrePageRoleDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(GeneratedGraphQLMovieGenrePageRole.class.getDeclaredField("id")));
            // The key differs from the field name, so a JSON object {"url": ...} fills urlString.
            map.put("url", FbJsonField.jsonField(GeneratedGraphQLMovieGenrePageRole.class.getDeclaredField("urlString")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Example result: {"id", "url"} joined with whatever the base class reports; a null base set
     * adds nothing.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLMovieGenrePageRoleDeserializer() {
        init(GraphQLMovieGenrePageRole.class);
    }
}
