/*
 * JSON field table for the page-info model. When the class loads, it registers an instance in the
 * global auto-gen cache and then maps each JSON key to the model's field by reflection. getField
 * looks a name up in that map first and falls back to the base class, and the static getJsonFields
 * merges both name sets.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable after the static block, and also returned by the model's getJsonFields.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration runs before jsonFields is filled, but both happen within the same class
    // initialization.
    GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class, new CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // getDeclaredField needs the exact Java field names, while the keys are the JSON names. A
      // renamed model field throws NoSuchFieldException here.
      fields.put("start_cursor", FbJsonField.jsonField(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getDeclaredField("startCursor")));
      fields.put("end_cursor", FbJsonField.jsonField(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getDeclaredField("endCursor")));
      fields.put("has_previous_page", FbJsonField.jsonField(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getDeclaredField("hasPreviousPage")));
      fields.put("has_next_page", FbJsonField.jsonField(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getDeclaredField("hasNextPage")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Rethrown unchecked, so a failed lookup aborts class initialization and leaves the class
      // unusable.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The base set may be null, so it is merged only when present.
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
    // Names missing from this map are left to the superclass.
    return super.getField(fieldName);
  }

  public CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer() {
    // The base class is bound to the page-info model class.
    init(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class);
  }
}
