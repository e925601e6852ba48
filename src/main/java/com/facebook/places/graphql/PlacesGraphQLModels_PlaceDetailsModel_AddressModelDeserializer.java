/*
 * Maps the street and city keys onto the same-named fields of PlaceDetailsModel's AddressModel.
 * The static block registers an instance with GlobalAutoGenDeserializerCache and then builds
 * jsonFields. getField returns a local entry when one exists and otherwise defers to
 * FbJsonDeserializer, and getJsonFields reports both sets combined.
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

public class PlacesGraphQLModels_PlaceDetailsModel_AddressModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // jsonFields is assigned only after this instance is constructed.
    GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$PlaceDetailsModel$AddressModel.class, new PlacesGraphQLModels_PlaceDetailsModel_AddressModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("street", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$AddressModel.class.getDeclaredField("street")));
      // Both keys equal their field names, so renaming either field breaks getDeclaredField at
      // class load.
      fieldsByKey.put("city", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$AddressModel.class.getDeclaredField("city")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    // A null superclass set is skipped rather than added.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PlacesGraphQLModels_PlaceDetailsModel_AddressModelDeserializer() {
    init(PlacesGraphQLModels$PlaceDetailsModel$AddressModel.class);
  }
}
