/*
 * Reflection-based JSON deserializer for ViewerMapConfigModel. A static block registers an
 * instance in GlobalAutoGenDeserializerCache when the class loads, and the fields table maps the
 * JSON key configs to the model's configs field. getField checks this table first and falls back
 * to FbJsonDeserializer for any other key.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(
        FetchMapsConfigGraphQLModels$ViewerMapConfigModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModelDeserializer());
  }

  public FetchMapsConfigGraphQLModels_ViewerMapConfigModelDeserializer() {
    init(FetchMapsConfigGraphQLModels$ViewerMapConfigModel.class);
  }

  public static final Map<String, FbJsonField> fields;
  static {
    Map<String, FbJsonField> addToMe;
    try {
      addToMe = com.google.common.collect.Maps.newHashMap();
      addToMe.put("configs", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel.class.getDeclaredField("configs")));
    } catch (Exception e) {
      // A missing declared field is rethrown unchecked during class initialization, so renaming
      // the model field breaks loading of this class.
      throw com.google.common.base.Throwables.propagate(e);
    }
    fields = Collections.unmodifiableMap(addToMe);
  }

  @Override
  public FbJsonField getField(String name) {
    FbJsonField field = fields.get(name);
    return field == null ? super.getField(name) : field;
  }

  /**
   * Builds a fresh set that joins this class's keys with the base class's keys, skipping the base
   * set when it is null.
   */
  public static Set<String> getJsonFields() {
    Set<String> result = com.google.common.collect.Sets.newHashSet();
    result.addAll(fields.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      result.addAll(parentFields);
    }
    return result;
  }
}
