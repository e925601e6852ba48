/*
 * Binds the events connection inside a suggested event cut, with the keys nodes and page_info, to
 * the model's fields for FbJsonDeserializer. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and fills the key map by reflection. getField checks that map
 * before the parent, and getJsonFields merges both key sets into a new set.
 */
package com.facebook.events.protocol;

import com.facebook.events.graphql.EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel;
import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class EventsGraphQLModels_SuggestedEventCutModel_EventsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> JSON_FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(EventsGraphQLModels$SuggestedEventCutModel$EventsModel.class, new EventsGraphQLModels_SuggestedEventCutModel_EventsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Unlike page_info, nodes also hands jsonField the NodesModel class, beside the reflected
      // field.
      fieldsByKey.put("nodes", FbJsonField.jsonField(EventsGraphQLModels$SuggestedEventCutModel$EventsModel.class.getDeclaredField("nodes"), EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel.class));
      // The JSON key page_info maps to the field pageInfo. If that field is renamed,
      // getDeclaredField throws and class init fails.
      fieldsByKey.put("page_info", FbJsonField.jsonField(EventsGraphQLModels$SuggestedEventCutModel$EventsModel.class.getDeclaredField("pageInfo")));
      JSON_FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(JSON_FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Own keys win, so a name found in this map never reaches the parent's getField.
    FbJsonField field = JSON_FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public EventsGraphQLModels_SuggestedEventCutModel_EventsModelDeserializer() {
    init(EventsGraphQLModels$SuggestedEventCutModel$EventsModel.class);
  }
}
