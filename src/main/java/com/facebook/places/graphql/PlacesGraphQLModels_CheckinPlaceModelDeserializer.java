/*
 * Gives FbJsonDeserializer the mapping from ten JSON keys of a CheckinPlaceModel to its Java
 * fields. Loading the class registers an instance in GlobalAutoGenDeserializerCache and builds an
 * unmodifiable table. getField looks keys up in that table before asking the base class, and
 * getJsonFields reports the table's keys together with the base class's keys.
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

public class PlacesGraphQLModels_CheckinPlaceModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fields;

  static {
    GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel.class, new PlacesGraphQLModels_CheckinPlaceModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Here the JSON key "__type__" differs from the field name graphqlObjectType, so both must
      // be kept exactly as written.
      fieldsByKey.put("__type__", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("address", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("address")));
      // Snake_case keys map to camelCase fields; for example, "event_members" goes to eventMembers
      // and "page_visits" goes to pageVisits.
      fieldsByKey.put("event_members", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("eventMembers")));
      fieldsByKey.put("event_place", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("eventPlace")));
      fieldsByKey.put("id", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("id")));
      fieldsByKey.put("location", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("location")));
      fieldsByKey.put("name", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("name")));
      fieldsByKey.put("page_visits", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("pageVisits")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("suggested_taggable_activities", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel.class.getDeclaredField("suggestedTaggableActivities")));
      fields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A misspelled or removed field name makes getDeclaredField throw, and the propagated
      // exception stops class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    // Example: if the base set is empty, the result holds just the ten keys above.
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PlacesGraphQLModels_CheckinPlaceModelDeserializer() {
    // Binds the instance to CheckinPlaceModel through the base class; the static block builds one
    // instance this way for the cache.
    init(PlacesGraphQLModels$CheckinPlaceModel.class);
  }
}
