/*
 * Maps two JSON keys of an EdgesModel entry, "suggestion_mechanisms" and "node", onto the model's
 * reflected fields, and registers an instance in GlobalAutoGenDeserializerCache at class
 * initialization. getField serves those two names from the table and passes others to
 * FbJsonDeserializer. getJsonFields merges both name sets into a new HashSet.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key is snake_case while the Java field is suggestionMechanisms, so a rename
            // on either side must be mirrored here. This call also supplies the
            // GraphQLTaggableActivitySuggestionMechanism class to the field helper.
            map.put("suggestion_mechanisms", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel.class.getDeclaredField("suggestionMechanisms"), GraphQLTaggableActivitySuggestionMechanism.class));
            map.put("node", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel.class.getDeclaredField("node")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // For example, "node" returns its entry from the table, while an unlisted key such as "id"
        // goes to the superclass.
        return fieldMap.get(fieldName) != null ? fieldMap.get(fieldName) : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        // A fresh set is built on each call, so callers may modify it without touching fieldMap.
        return set;
    }

    public PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelDeserializer() {
        init(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel.class);
    }
}
