/*
 * Maps the JSON keys "__type__", "name" and "location" to CheckinCityModel's fields for the shared
 * FbJsonDeserializer machinery. When the class is first initialized, it also puts an instance of
 * itself in the global deserializer cache. Fields are found by Java name through reflection, so
 * renaming a model field without updating this map makes class initialization fail.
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

public class PlacesGraphQLModels_CheckinCityModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinCityModel.class, new PlacesGraphQLModels_CheckinCityModelDeserializer());
        Map map;
        // If getDeclaredField cannot find a field, it throws NoSuchFieldException.
        // Throwables.propagate rethrows that unchecked, which aborts static initialization with
        // ExceptionInInitializerError.
        try {
            map = Maps.newHashMap();
            map.put("__type__", FbJsonField.jsonField(PlacesGraphQLModels$CheckinCityModel.class.getDeclaredField("graphqlObjectType")));
            map.put("name", FbJsonField.jsonField(PlacesGraphQLModels$CheckinCityModel.class.getDeclaredField("name")));
            map.put("location", FbJsonField.jsonField(PlacesGraphQLModels$CheckinCityModel.class.getDeclaredField("location")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Keys found in this class's map win. Unknown keys fall through to the base class lookup.
        FbJsonField field = fieldMap.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Builds a new set each call: this map's three keys plus any keys the base class reports. A
     * null set from the base is skipped.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    public PlacesGraphQLModels_CheckinCityModelDeserializer() {
        init(PlacesGraphQLModels$CheckinCityModel.class);
    }
}
