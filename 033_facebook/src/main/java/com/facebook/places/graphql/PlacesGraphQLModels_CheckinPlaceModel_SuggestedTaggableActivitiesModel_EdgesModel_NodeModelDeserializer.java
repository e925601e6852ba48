/*
 * Maps the single JSON key "taggable_activity" of a NodeModel onto its reflected taggableActivity
 * field, and registers an instance in GlobalAutoGenDeserializerCache on class initialization.
 * Lookups hit that one-entry table first and fall back to FbJsonDeserializer. getJsonFields lists
 * the table's key together with any names the superclass reports.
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

public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // This uses the single-argument jsonField, so only the reflected field is given and no
            // extra class.
            map.put("taggable_activity", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel.class.getDeclaredField("taggableActivity")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A checked reflection failure becomes unchecked here and aborts class initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // fieldMap is consulted twice on a hit, and a null entry is treated as absent.
        return fieldMap.get(fieldName) != null ? fieldMap.get(fieldName) : super.getField(fieldName);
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

    public PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModelDeserializer() {
        init(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel.class);
    }
}
