/*
 * Maps the JSON keys of one edit (id, url, time and message) to the same-named fields of
 * EditActionFragmentModel. It registers itself in the global deserializer cache when the class
 * initializes. getField looks a key up in this map first and falls back to the base deserializer,
 * and getJsonFields reports the union of both key sets.
 */
package com.facebook.ui.edithistory.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchEditHistoryGraphQLModels_EditActionFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchEditHistoryGraphQLModels$EditActionFragmentModel.class, new FetchEditHistoryGraphQLModels_EditActionFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField throws if the model has no field of that name, and the catch rethrows it
      // unchecked, so renaming a model field makes this class fail to initialize.
      fieldsByKey.put("id", FbJsonField.jsonField(FetchEditHistoryGraphQLModels$EditActionFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("url", FbJsonField.jsonField(FetchEditHistoryGraphQLModels$EditActionFragmentModel.class.getDeclaredField("url")));
      fieldsByKey.put("time", FbJsonField.jsonField(FetchEditHistoryGraphQLModels$EditActionFragmentModel.class.getDeclaredField("time")));
      fieldsByKey.put("message", FbJsonField.jsonField(FetchEditHistoryGraphQLModels$EditActionFragmentModel.class.getDeclaredField("message")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set on each call, so callers may change it; the base set is added only when it
   * is not null.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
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

  public FetchEditHistoryGraphQLModels_EditActionFragmentModelDeserializer() {
    init(FetchEditHistoryGraphQLModels$EditActionFragmentModel.class);
  }
}
