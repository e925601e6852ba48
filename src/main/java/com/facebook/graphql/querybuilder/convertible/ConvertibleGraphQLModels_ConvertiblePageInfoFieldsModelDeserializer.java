/*
 * Lets a page info model be read from JSON. When the class loads, it registers an instance with
 * GlobalAutoGenDeserializerCache and then uses reflection to map the four JSON keys (end_cursor,
 * has_next_page, has_previous_page, start_cursor) to the model's fields. getField looks a key up
 * in this map first and passes any other key to the superclass. getJsonFields returns this map's
 * keys together with those the superclass reports.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.class, new ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelDeserializer());
    // getDeclaredField throws when the model has no field of the given name; Throwables.propagate
    // rethrows that unchecked, so class initialization fails and fieldMap is never assigned.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("end_cursor", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.class.getDeclaredField("endCursor")));
      fieldsByKey.put("has_next_page", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.class.getDeclaredField("hasNextPage")));
      fieldsByKey.put("has_previous_page", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.class.getDeclaredField("hasPreviousPage")));
      fieldsByKey.put("start_cursor", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.class.getDeclaredField("startCursor")));
      // The map is wrapped as unmodifiable so code reading the public field cannot change the key
      // set.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * A new set is built on each call, so callers may change it freely; a null set from the
   * superclass adds nothing.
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
    // A key known here takes precedence over one of the same name in the superclass; for example,
    // has_next_page resolves to the hasNextPage field without reaching super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelDeserializer() {
    init(ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.class);
  }
}
