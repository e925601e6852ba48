/*
 * Maps the JSON key main_filter onto the mainFilter field of
 * GraphSearchQueryMainFilterFragmentModel for FbJsonDeserializer. The static initializer registers
 * an instance with GlobalAutoGenDeserializerCache and builds the read-only jsonFields table.
 * getField resolves from that table and then from the base class, and getJsonFields returns both
 * key sets merged.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryMainFilterFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel.class, new FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryMainFilterFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The snake-case key main_filter maps to the camel-case field mainFilter; a mismatch in the
      // string makes getDeclaredField throw during class initialization.
      fieldsByKey.put("main_filter", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel.class.getDeclaredField("mainFilter")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns main_filter plus any base keys in a new set; a null base set is skipped.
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

  public FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryMainFilterFragmentModelDeserializer() {
    init(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryMainFilterFragmentModel.class);
  }
}
