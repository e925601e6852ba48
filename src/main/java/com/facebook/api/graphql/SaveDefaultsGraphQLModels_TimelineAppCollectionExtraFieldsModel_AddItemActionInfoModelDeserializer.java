/*
 * Reads an AddItemActionInfoModel from JSON through the FbJsonDeserializer base. Class loading
 * registers an instance with GlobalAutoGenDeserializerCache and fills jsonFields, mapping the JSON
 * keys name and tip to the model's declared fields of the same names. getField answers from
 * jsonFields before falling back to the base class; getJsonFields returns the union of both key
 * sets.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelDeserializer extends FbJsonDeserializer {
  /**
   * Filled once in the static block and wrapped unmodifiable; holds exactly the two keys name and
   * tip.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel.class, new SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Fields are found by name through reflection, so a renamed model field breaks class loading
      // with NoSuchFieldException rather than the build.
      fieldsByKey.put("name", FbJsonField.jsonField(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel.class.getDeclaredField("name")));
      fieldsByKey.put("tip", FbJsonField.jsonField(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel.class.getDeclaredField("tip")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Wraps a checked exception in a RuntimeException and throws it, so the class fails to
      // initialize instead of running with a missing or partial map.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set per call; with the base's keys added, a key found in both appears once,
   * since it is a set.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // A null from the base is skipped, leaving only name and tip.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key of this model is answered here; an unknown key goes to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelDeserializer() {
    init(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel.class);
  }
}
