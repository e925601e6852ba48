/*
 * Registers a deserializer for GraphQLEducationExperience with the global cache and builds, once
 * at class load, an unmodifiable table mapping six JSON keys onto fields declared in
 * GeneratedGraphQLEducationExperience. getField checks that table before the parent deserializer's
 * fields, and getJsonFields returns a new set of both. The keys are the same ones
 * GraphQLEducationExperienceSerializer writes.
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

public class GraphQLEducationExperienceDeserializer extends FbJsonDeserializer {
    /**
     * Public but unmodifiable, so callers can read the key table while any put throws
     * UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> jsonFields;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLEducationExperience.class, new GraphQLEducationExperienceDeserializer());
        // JSON keys mapped to the declared fields they fill
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(GeneratedGraphQLEducationExperience.class.getDeclaredField("id")));
            map.put("message", FbJsonField.jsonField(GeneratedGraphQLEducationExperience.class.getDeclaredField("message")));
            map.put("owner", FbJsonField.jsonField(GeneratedGraphQLEducationExperience.class.getDeclaredField("owner")));
            map.put("school", FbJsonField.jsonField(GeneratedGraphQLEducationExperience.class.getDeclaredField("school")));
            // "time_range" fills timeRange and "url" fills urlString, so the JSON key cannot be
            // derived from the field name alone.
            map.put("time_range", FbJsonField.jsonField(GeneratedGraphQLEducationExperience.class.getDeclaredField("timeRange")));
            map.put("url", FbJsonField.jsonField(GeneratedGraphQLEducationExperience.class.getDeclaredField("urlString")));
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
        // A fresh set is built on each call, so callers may change the result without touching
        // jsonFields.
        Set<String> allJsonFields = Sets.newHashSet();
        allJsonFields.addAll(jsonFields.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            allJsonFields.addAll(superClassFields);
        }
        return allJsonFields;
    }

    public GraphQLEducationExperienceDeserializer() {
        init(GraphQLEducationExperience.class);
    }
}
