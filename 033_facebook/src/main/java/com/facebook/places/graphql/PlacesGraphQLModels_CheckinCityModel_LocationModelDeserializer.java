/*
 * Maps the JSON keys "longitude" and "latitude" to the same-named fields of CheckinCityModel's
 * LocationModel, and registers an instance of itself in the global deserializer cache during class
 * initialization. Unlike the city map, it has no "__type__" entry. Fields are looked up by
 * reflection, so a missing or renamed field fails class initialization.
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

public class PlacesGraphQLModels_CheckinCityModel_LocationModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinCityModel$LocationModel.class, new PlacesGraphQLModels_CheckinCityModel_LocationModelDeserializer());
        Map map;
        // A NoSuchFieldException from getDeclaredField is rethrown unchecked, so class
        // initialization ends with ExceptionInInitializerError.
        try {
            map = Maps.newHashMap();
            map.put("longitude", FbJsonField.jsonField(PlacesGraphQLModels$CheckinCityModel$LocationModel.class.getDeclaredField("longitude")));
            map.put("latitude", FbJsonField.jsonField(PlacesGraphQLModels$CheckinCityModel$LocationModel.class.getDeclaredField("latitude")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Checks the two coordinate keys first, then falls back to the base class for any other
        // name.
        FbJsonField field = fieldMap.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Returns a fresh set made of the two coordinate keys plus the base class's keys, and skips
     * the base set when it is null.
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

    public PlacesGraphQLModels_CheckinCityModel_LocationModelDeserializer() {
        init(PlacesGraphQLModels$CheckinCityModel$LocationModel.class);
    }
}
