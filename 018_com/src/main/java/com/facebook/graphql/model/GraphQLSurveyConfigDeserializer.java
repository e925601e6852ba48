/*
 * Builds, when the class loads, an unmodifiable table from the four JSON keys of
 * GraphQLSurveyConfig to its fields, and registers an instance in the global deserializer cache.
 * Lookups through getField hit that table first and fall back to FbJsonDeserializer for other
 * names.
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

public class GraphQLSurveyConfigDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static{
        // Register this deserializer with the global auto-generated deserializer cache
        GlobalAutoGenDeserializerCache.register(GraphQLSurveyConfig.class, new GraphQLSurveyConfigDeserializer());

        Map map;
        try{
            map = Maps.newHashMap();
            // Keys are JSON names and the strings passed to getDeclaredField are Java names; they
            // differ for the two URLs, so "url" resolves to urlString.
            map.put("id",
                    FbJsonField.jsonField(GraphQLSurveyConfig.class.getDeclaredField("id")));
            map.put("structured_survey",
                    FbJsonField.jsonField(GraphQLSurveyConfig.class.getDeclaredField("structuredSurvey")));
            map.put("survey_start_url",
                    FbJsonField.jsonField(GraphQLSurveyConfig.class.getDeclaredField("surveyStartUrlString")));
            map.put("url",
                    FbJsonField.jsonField(GraphQLSurveyConfig.class.getDeclaredField("urlString")));
        }catch(Exception e){
            // A missing field name raises NoSuchFieldException, which is rethrown unchecked so the
            // static block fails and the class cannot be used.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        // A null from the table means the name is not one of the four keys, so the parent decides.
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        if (field != null) {
            return field;
        }

        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());

        Set<String> jsonFieldsFromParent = FbJsonDeserializer.getJsonFields();
        if (jsonFieldsFromParent != null) {
            jsonFields.addAll(jsonFieldsFromParent);
        }
        return jsonFields;
    }

    public GraphQLSurveyConfigDeserializer() {
        init(GraphQLSurveyConfig.class);
    }
}
