/*
 * Lets a two-component vector model be read from JSON. Its keys x and y are mapped by reflection
 * to the model fields of the same names, and an instance is registered with
 * GlobalAutoGenDeserializerCache when the class loads. getField looks keys up in jsonFields before
 * falling back to the superclass, and getJsonFields merges both key sets.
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

public class ConvertibleGraphQLModels_ConvertibleVect2FieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class, new ConvertibleGraphQLModels_ConvertibleVect2FieldsModelDeserializer());
    // If either field is missing from the model, the reflection error propagates unchecked, class
    // initialization fails, and jsonFields is never set.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("x", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getDeclaredField("x")));
      fieldsByKey.put("y", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getDeclaredField("y")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set each call, holding x, y and any names the superclass reports; a null set
   * from the superclass is skipped.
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

  public ConvertibleGraphQLModels_ConvertibleVect2FieldsModelDeserializer() {
    init(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class);
  }
}
