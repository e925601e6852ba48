/*
 * Supplies the single nodes key of a movie-to-genre connection, mapped to the field declared on
 * its generated base, and defers every other key to the base deserializer.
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

public class GraphQLMovieToGenreConnectionDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            // If the base class lacks a nodes field, getDeclaredField throws and the static block
            // fails class initialization, so no instance of this deserializer can be created.
            map.put("nodes", FbJsonField.jsonField(GeneratedGraphQLMovieToGenreConnection.class.getDeclaredField("nodes")));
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
     * For example, returns {"nodes"} plus the base keys. Each call builds a new set that the
     * caller may change.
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

    public GraphQLMovieToGenreConnectionDeserializer() {
        init(GraphQLMovieToGenreConnection.class);
    }
}
