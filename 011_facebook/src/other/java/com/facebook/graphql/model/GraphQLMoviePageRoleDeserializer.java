/*
 * Lists where six JSON keys of a movie page role land among the fields of its generated base: id,
 * music_contributors, movie_genres, writers, directors and url. The table is built once at class
 * load and then frozen. getField checks it before the base deserializer, and getJsonFields returns
 * both key sets merged.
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

public class GraphQLMoviePageRoleDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(GeneratedGraphQLMoviePageRole.class.getDeclaredField("id")));
            // Multi-word keys use snake_case in JSON and camelCase in Java; for example,
            // movie_genres fills movieGenres.
            map.put("music_contributors", FbJsonField.jsonField(GeneratedGraphQLMoviePageRole.class.getDeclaredField("musicContributors")));
            map.put("movie_genres", FbJsonField.jsonField(GeneratedGraphQLMoviePageRole.class.getDeclaredField("movieGenres")));
            map.put("writers", FbJsonField.jsonField(GeneratedGraphQLMoviePageRole.class.getDeclaredField("writers")));
            map.put("directors", FbJsonField.jsonField(GeneratedGraphQLMoviePageRole.class.getDeclaredField("directors")));
            // url is the one key whose field name differs beyond case: it fills urlString.
            map.put("url", FbJsonField.jsonField(GeneratedGraphQLMoviePageRole.class.getDeclaredField("urlString")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        // Local entries win over any base entry with the same key, since the base is asked only on
        // a miss.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLMoviePageRoleDeserializer() {
        init(GraphQLMoviePageRole.class);
    }
}
