/*
 * Maps the JSON keys present_participle and legacy_api_id onto the model's presentParticiple and
 * legacyApiId fields for deserialization. Static setup builds the name-to-field map by reflection
 * and registers one instance in GlobalAutoGenDeserializerCache. getField then answers lookups from
 * that map before deferring to FbJsonDeserializer, and getJsonFields reports the union of both key
 * sets.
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

/**
 * Deserializer for {@link PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel}
 */
public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer extends FbJsonDeserializer {

    static {
      // Static blocks run in textual order, so this registration creates an instance while
      // taggableActivityFields is still null; the map is assigned only by the later block.
      GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer());
    }

    public PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelDeserializer() {
      init(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class);
    }

    public final static Map<String, FbJsonField> taggableActivityFields;
    /**
     * Builds a fresh set on each call, so callers may change it without touching the unmodifiable
     * map. The HashSet drops any name the base class also reports, and a null base result adds
     * nothing.
     */
    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      fields.addAll(taggableActivityFields.keySet());
      Set<String> superFields = FbJsonDeserializer.getJsonFields();
      if (superFields != null) {
        fields.addAll(superFields);
      }
      return fields;
    }

    static {
        try {
          Map<String, FbJsonField> types = Maps.newHashMap();
          types.put("present_participle", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class.getDeclaredField("presentParticiple")));
          types.put("legacy_api_id", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class.getDeclaredField("legacyApiId")));
          taggableActivityFields = Collections.unmodifiableMap(types);
        } catch (Exception e) {
          throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
      FbJsonField field = taggableActivityFields.get(name);
      if (field == null) {
        field = super.getField(name);
      }
      return field;
    }
}
