/*
 * Builds a lookup table that maps the JSON key "edges" onto the reflected edges field of
 * SuggestedTaggableActivitiesModel, and registers an instance in GlobalAutoGenDeserializerCache
 * when the class initializes. getField answers from that table first and defers to
 * FbJsonDeserializer for any other name. getJsonFields reports both sets of names together.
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

public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        // The cached instance is constructed here, before fieldMap is assigned a few lines below.
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("edges", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel.class.getDeclaredField("edges"), PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel.class));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // If getDeclaredField finds no such field, propagate rethrows it unchecked and class
            // initialization fails.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        return fieldMap.get(fieldName) != null ? fieldMap.get(fieldName) : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // This null guard means a null superclass set adds nothing.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelDeserializer() {
        init(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel.class);
    }
}
