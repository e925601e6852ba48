/*
 * Maps the JSON keys "tracking", "place_results" and "suggestions" of CheckinSearchQueryModel onto
 * its reflected fields, and registers an instance in GlobalAutoGenDeserializerCache at class
 * initialization. getField serves those keys from the table and leaves any other name to
 * FbJsonDeserializer. getJsonFields merges both sets.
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

public class PlacesGraphQLModels_CheckinSearchQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinSearchQueryModel.class, new PlacesGraphQLModels_CheckinSearchQueryModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("tracking", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel.class.getDeclaredField("tracking")));
            // All three entries use the single-argument form, with no extra class beside the
            // field.
            map.put("place_results", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel.class.getDeclaredField("placeResults")));
            map.put("suggestions", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel.class.getDeclaredField("suggestions")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A reflection failure here aborts initialization of the whole class instead of
            // leaving fieldMap null.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        return fieldMap.get(str) != null ? fieldMap.get(str) : super.getField(str);
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        // For example, with a superclass set of null, the result is exactly the three keys above.
        return set;
    }

    public PlacesGraphQLModels_CheckinSearchQueryModelDeserializer() {
        init(PlacesGraphQLModels$CheckinSearchQueryModel.class);
    }
}
