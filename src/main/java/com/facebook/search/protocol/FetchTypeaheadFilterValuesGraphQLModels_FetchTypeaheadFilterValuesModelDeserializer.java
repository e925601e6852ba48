/*
 * Registers a deserializer for FetchTypeaheadFilterValuesModel and builds its field table, which
 * maps each JSON key to a model field found by reflection. getField checks this table first and
 * falls back to the parent deserializer, and the model's getJsonFields returns the same table.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel.class, new FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // getDeclaredField throws if a model field is renamed; the catch rethrows it unchecked, so
      // class loading fails instead of leaving a partial table.
      fields.put("filter_values", FbJsonField.jsonField(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel.class.getDeclaredField("filterValues")));
      fields.put("__type__", FbJsonField.jsonField(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel.class.getDeclaredField("graphqlObjectType")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call from this table's keys plus the parent's, skipping a null parent
   * set. For example, a parent set of {id} gives {filter_values, __type__, id}.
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

  public FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModelDeserializer() {
    init(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel.class);
  }
}
