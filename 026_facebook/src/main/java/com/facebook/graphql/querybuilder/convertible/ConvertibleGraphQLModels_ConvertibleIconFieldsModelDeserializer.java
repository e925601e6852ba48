/*
 * Maps the JSON keys "uri", "width" and "height" onto the same-named fields of the icon model. One
 * static block registers an instance in the global deserializer cache, another builds an
 * unmodifiable lookup map, and the constructor passes the model class to the base init.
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

public class ConvertibleGraphQLModels_ConvertibleIconFieldsModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertibleIconFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleIconFieldsModelDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    // All three lookups share one try block, so if any named field is absent, no map is built and
    // the class fails to initialize with an unchecked exception.
    try {
      Map<String, FbJsonField> t = Maps.newHashMap();
      t.put("uri", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleIconFieldsModel.class.getDeclaredField("uri")));
      t.put("width", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleIconFieldsModel.class.getDeclaredField("width")));
      t.put("height", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleIconFieldsModel.class.getDeclaredField("height")));
      jsonFieldMap = Collections.unmodifiableMap(t);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField f = jsonFieldMap.get(fieldName);
    // Local keys win; "height", for example, comes from the map, and any other name comes from the
    // base class.
    return (f == null) ? super.getField(fieldName) : f;
  }

  /**
   * Returns a fresh mutable set on every call, so callers can change it without touching
   * jsonFieldMap.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> sootFields = FbJsonDeserializer.getJsonFields();
    if (sootFields != null) {
      jsonFields.addAll(sootFields);
    }
    return jsonFields;
  }

  public ConvertibleGraphQLModels_ConvertibleIconFieldsModelDeserializer() {
    init(ConvertibleGraphQLModels$ConvertibleIconFieldsModel.class);
  }
}
