/*
 * Maps JSON keys of the most-visited check-in history model to reflective handles on that model's
 * fields, and registers one deserializer instance for the model in a global cache when the class
 * loads. Lookups try this table before the base class's table. The reported key set is the union
 * of both.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelDeserializer extends FbJsonDeserializer {
    /**
     * Unmodifiable table from JSON key to model field, assigned once by the second static block
     * and shared by all callers.
     */
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel.class, new PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelDeserializer());
    }

    public PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelDeserializer() {
        init(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel.class);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        // A key found here wins: "most_visited_places" resolves to the mostVisitedPlaces field,
        // while any other key, such as "id", is handed to the base class.
        FbJsonField field = fieldMap.get(jsonFieldName);
        if (field != null) {
            return field;
        }
        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        // Each call builds a fresh mutable set, so callers can change it without touching
        // fieldMap; a null base set adds nothing.
        Set<String> result = Sets.newHashSet();
        result.addAll(fieldMap.keySet());
        Set<String> superResult = FbJsonDeserializer.getJsonFields();
        if (superResult != null) {
            result.addAll(superResult);
        }
        return result;
    }

    static {
        Map<String, FbJsonField> fields;
        try {
            Map<String, FbJsonField> map = Maps.newHashMap();
            // If a model field is renamed, getDeclaredField throws and propagate rethrows the
            // error unchecked, so class initialization fails rather than leaving a partial map.
            map.put("__type__", FbJsonField.jsonField(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel.class.getDeclaredField("graphqlObjectType")));
            map.put("most_visited_places", FbJsonField.jsonField(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel.class.getDeclaredField("mostVisitedPlaces")));
            fields = map;
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(fields);
    }
}
