/*
 * Maps the eleven JSON keys of a place-details object, from __type__ to websites, onto fields of
 * PlacesGraphQLModels$PlaceDetailsModel. Class initialization registers an instance with
 * GlobalAutoGenDeserializerCache and then builds fieldMap by reflection. getField answers from
 * fieldMap first and falls back to FbJsonDeserializer, while getJsonFields merges both key sets.
 * The keys match those the PlaceDetailsModel serializer writes, so its output reads back into the
 * same fields.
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

public class PlacesGraphQLModels_PlaceDetailsModelDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by JSON name, with the field entry that receives each value. It is fixed once the static
   * block finishes.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Runs before fieldMap is assigned, so the constructor's init call sees no map yet.
    GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$PlaceDetailsModel.class, new PlacesGraphQLModels_PlaceDetailsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // __type__ is the one key whose spelling has no relation to its field, graphqlObjectType.
      fieldsByKey.put("__type__", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("address", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("address")));
      // The only entry here given a second argument, the AllPhonesModel class, alongside the
      // allPhones field.
      fieldsByKey.put("all_phones", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("allPhones"), PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel.class));
      fieldsByKey.put("category_names", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("categoryNames")));
      fieldsByKey.put("friends_who_visited", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("friendsWhoVisited")));
      fieldsByKey.put("full_name", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("fullName")));
      fieldsByKey.put("id", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("id")));
      fieldsByKey.put("location", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("location")));
      fieldsByKey.put("name", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("name")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("websites", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel.class.getDeclaredField("websites")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If any of the eleven getDeclaredField calls fails, the map is never published and class
      // initialization fails.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call, so callers may modify it without affecting fieldMap.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, all_phones resolves locally, while a key outside the eleven goes to
    // super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PlacesGraphQLModels_PlaceDetailsModelDeserializer() {
    init(PlacesGraphQLModels$PlaceDetailsModel.class);
  }
}
