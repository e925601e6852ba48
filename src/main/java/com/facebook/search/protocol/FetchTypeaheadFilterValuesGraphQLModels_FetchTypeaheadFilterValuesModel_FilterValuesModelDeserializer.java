/*
 * Registers a deserializer for FilterValuesModel and builds its one-entry field table, mapping the
 * JSON key nodes to the model's nodes field. getField checks that table before the parent
 * deserializer, and the model's getJsonFields returns the same table.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModel_FilterValuesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel.class, new FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModel_FilterValuesModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Besides the field itself, the entry is given GraphSearchFilterValueFragmentModel as the
      // class of the list's entries.
      fields.put("nodes", FbJsonField.jsonField(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel.class.getDeclaredField("nodes"), FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel.class));
      // Made read-only because the model's getJsonFields hands this same map out to every caller.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Reached when getDeclaredField can't find nodes; rethrowing unchecked makes class loading
      // fail.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set each call: nodes plus the parent deserializer's names, with a null parent
   * set skipped.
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

  public FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModel_FilterValuesModelDeserializer() {
    init(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel.class);
  }
}
