/*
 * Deserializes the all-icons activity model by mapping its single JSON key, "count", to the
 * model's reflected field. One instance of itself is registered in a global cache when the class
 * loads. getField consults that map first and defers to the base class for any other name, while
 * getJsonFields reports this map's keys plus the base class's names.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModel_AllIconsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModel_AllIconsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("count", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel.class.getDeclaredField("count")));
      FIELDS = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // getDeclaredField throws if the model has no field named count; the exception is rethrown
      // unchecked, so class loading fails instead of leaving FIELDS unassigned.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELDS.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELDS.get(fieldName);
    // A hit on "count" returns the mapped field; any other name falls through to the base class.
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModel_AllIconsModelDeserializer() {
    init(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel.class);
  }
}
