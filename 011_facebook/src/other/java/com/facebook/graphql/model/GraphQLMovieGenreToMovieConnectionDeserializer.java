/*
 * Binds the count and nodes JSON keys to fields of GraphQLMovieGenreToMovieConnection itself.
 * Because the model declares these fields directly, getDeclaredField is called on the model class,
 * not on a generated base. Lookups for other keys go to the base deserializer.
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

public class GraphQLMovieGenreToMovieConnectionDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField finds the public final field. A missing one stops class
            // initialization through Throwables.propagate.
            map.put("count", FbJsonField.jsonField(GraphQLMovieGenreToMovieConnection.class.getDeclaredField("count")));
            map.put("nodes", FbJsonField.jsonField(GraphQLMovieGenreToMovieConnection.class.getDeclaredField("nodes")));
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
     * Collects this table's keys and the base class's keys into a new HashSet, skipping the base
     * set when it is null.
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

    public GraphQLMovieGenreToMovieConnectionDeserializer() {
        init(GraphQLMovieGenreToMovieConnection.class);
    }
}
