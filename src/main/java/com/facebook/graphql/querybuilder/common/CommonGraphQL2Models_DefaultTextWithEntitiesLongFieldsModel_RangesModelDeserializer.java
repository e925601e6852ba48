/*
 * Deserializer for one DefaultTextWithEntitiesLongFieldsModel$RangesModel, binding the JSON keys
 * entity, length and offset to fields of the same names. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and then builds the unmodifiable map. getField looks there first
 * and defers to the base class. getJsonFields unions the local keys with the base class's names.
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

public class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The entity value has its own model type, read by the EntityModel deserializer registered
      // in a separate class.
      fieldsByKey.put("entity", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class.getDeclaredField("entity")));
      fieldsByKey.put("length", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class.getDeclaredField("length")));
      fieldsByKey.put("offset", FbJsonField.jsonField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class.getDeclaredField("offset")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If any of the three getDeclaredField calls fails, the exception is rethrown unchecked and
      // class initialization aborts.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set. For example, if the base class reports no names, the result is exactly
   * entity, length and offset.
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
    // Local entries win. "length" resolves here even if the base class has a field of that name.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelDeserializer() {
    init(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class);
  }
}
