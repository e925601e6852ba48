/*
 * Tells FbJsonDeserializer how to fill a GraphSearchQueryFilterFieldsModel from JSON by mapping
 * eight keys to fields. id, handle, name, text and subtitle map to fields of the same name,
 * current_value to currentValue, custom_value to customValue and filter_values to filterValues.
 * Loading the class registers an instance with GlobalAutoGenDeserializerCache and builds the
 * read-only jsonFields table. getField resolves names against that table before the base class,
 * and getJsonFields reports both sets together.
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

public class FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class, new FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("handle", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getDeclaredField("handle")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("text", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getDeclaredField("text")));
      fieldsByKey.put("subtitle", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getDeclaredField("subtitle")));
      // Snake-case JSON keys map to camel-case field names here; the string given to
      // getDeclaredField must match the Java field exactly.
      fieldsByKey.put("current_value", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getDeclaredField("currentValue")));
      fieldsByKey.put("custom_value", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getDeclaredField("customValue")));
      fieldsByKey.put("filter_values", FbJsonField.jsonField(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class.getDeclaredField("filterValues")));
      // Wrapping the map makes jsonFields read-only, so later puts throw
      // UnsupportedOperationException; getJsonFields copies the keys into a new set instead of
      // handing out this map.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any reflection failure, such as a renamed field, surfaces as an unchecked exception that
      // stops class initialization.
      throw Throwables.propagate(e);
    }
  }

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

  public FetchGraphSearchQueryFiltersGraphQLModels_GraphSearchQueryFilterFieldsModelDeserializer() {
    init(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel.class);
  }
}
