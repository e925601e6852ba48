/*
 * Maps three JSON keys of a TaggableActivityModel, "present_participle", "prompt" and
 * "legacy_api_id", onto the model's reflected fields, and registers an instance in
 * GlobalAutoGenDeserializerCache when the class initializes. getField checks this table before
 * FbJsonDeserializer. getJsonFields returns the union of the table's keys and the superclass's
 * names.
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

public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        // The instance built here runs init before fieldMap is assigned below.
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("present_participle", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class.getDeclaredField("presentParticiple")));
            map.put("prompt", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class.getDeclaredField("prompt")));
            // The key and the field name differ in case style, so "legacy_api_id" reads into
            // legacyApiId.
            map.put("legacy_api_id", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class.getDeclaredField("legacyApiId")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A NoSuchFieldException from any of the three lookups surfaces as an unchecked
            // exception and fails class initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        // For example, "prompt" resolves from the table, while any key outside the three goes to
        // super.getField.
        return fieldMap.get(str) != null ? fieldMap.get(str) : super.getField(str);
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // This is skipped when the superclass reports null, leaving just the three local keys.
            set.addAll(jsonFields);
        }
        return set;
    }

    public PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer() {
        init(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class);
    }
}
