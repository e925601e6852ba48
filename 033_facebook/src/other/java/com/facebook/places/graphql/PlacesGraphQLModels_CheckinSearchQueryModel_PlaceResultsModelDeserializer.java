/*
 * Maps the JSON keys "prompt_type" and "edges" of PlaceResultsModel onto its reflected fields, and
 * registers an instance in GlobalAutoGenDeserializerCache when the class initializes. getField
 * checks that table before FbJsonDeserializer. getJsonFields combines the table's keys with
 * whatever the superclass reports.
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

public class PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        // The instance is constructed, and its init runs, before fieldMap is assigned below.
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // "prompt_type" reads into promptType, so both names must stay in step with the model.
            map.put("prompt_type", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class.getDeclaredField("promptType")));
            // Unlike prompt_type, the edges entry also passes the EdgesModel class to the field
            // helper.
            map.put("edges", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class.getDeclaredField("edges"), PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        // A null entry counts as absent, so unlisted keys reach super.getField.
        return fieldMap.get(str) != null ? fieldMap.get(str) : super.getField(str);
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer() {
        init(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class);
    }
}
