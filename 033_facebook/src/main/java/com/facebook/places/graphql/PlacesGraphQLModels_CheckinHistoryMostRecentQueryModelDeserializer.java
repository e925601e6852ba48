/*
 * Maps the JSON keys "__type__" and "place_visits" to CheckinHistoryMostRecentQueryModel's
 * graphqlObjectType and placeVisits fields, and registers an instance of itself in the global
 * deserializer cache during class initialization. The wire key "place_visits" differs from the
 * Java name placeVisits, and the reflective lookup uses the Java name.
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

public class PlacesGraphQLModels_CheckinHistoryMostRecentQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel.class, new PlacesGraphQLModels_CheckinHistoryMostRecentQueryModelDeserializer());
        Map map;
        // Any reflection failure, such as a renamed field, is rethrown unchecked and makes class
        // initialization fail with ExceptionInInitializerError.
        try {
            map = Maps.newHashMap();
            map.put("__type__", FbJsonField.jsonField(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel.class.getDeclaredField("graphqlObjectType")));
            map.put("place_visits", FbJsonField.jsonField(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel.class.getDeclaredField("placeVisits")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Uses this class's entry when the key is present, and otherwise asks the base class.
        FbJsonField field = fieldMap.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Each call returns a new set with "__type__", "place_visits" and any base-class keys. A null
     * base set adds nothing.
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

    public PlacesGraphQLModels_CheckinHistoryMostRecentQueryModelDeserializer() {
        init(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel.class);
    }
}
