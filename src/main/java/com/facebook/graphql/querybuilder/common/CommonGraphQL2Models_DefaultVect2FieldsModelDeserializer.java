/*
 * Binds the JSON keys x and y to the matching fields of DefaultVect2FieldsModel for
 * deserialization. Class loading registers one instance in GlobalAutoGenDeserializerCache and
 * builds the unmodifiable key map. getField consults that map before the base class, and
 * getJsonFields joins its keys with the base class's names.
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

public class CommonGraphQL2Models_DefaultVect2FieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(CommonGraphQL2Models$DefaultVect2FieldsModel.class, new CommonGraphQL2Models_DefaultVect2FieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // The key strings and field names are identical here. The map still exists because the
      // lookup is keyed by JSON name.
      fields.put("x", FbJsonField.jsonField(CommonGraphQL2Models$DefaultVect2FieldsModel.class.getDeclaredField("x")));
      fields.put("y", FbJsonField.jsonField(CommonGraphQL2Models$DefaultVect2FieldsModel.class.getDeclaredField("y")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // If x or y is missing from the model, the exception surfaces unchecked and the class cannot
      // be initialized.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set holding x, y and any non-null names from the base class.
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
    // "x" and "y" resolve locally; any other key is left to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommonGraphQL2Models_DefaultVect2FieldsModelDeserializer() {
    init(CommonGraphQL2Models$DefaultVect2FieldsModel.class);
  }
}
