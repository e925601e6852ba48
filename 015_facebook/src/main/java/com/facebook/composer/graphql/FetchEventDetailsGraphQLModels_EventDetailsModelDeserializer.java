/*
 * Reads EventDetailsModel objects from JSON. Loading the class registers one instance in the
 * global deserializer cache and builds a fixed, unmodifiable map from JSON key to reflected model
 * field; getField looks there first and defers other keys to the base class, and getJsonFields
 * reports the union of both key sets.
 */
package com.facebook.composer.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchEventDetailsGraphQLModels_EventDetailsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchEventDetailsGraphQLModels$EventDetailsModel.class, new FetchEventDetailsGraphQLModels_EventDetailsModelDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("name", FbJsonField.jsonField(FetchEventDetailsGraphQLModels$EventDetailsModel.class.getDeclaredField("name")));
      // Keys are snake_case and fields camelCase, so each pair is named explicitly; renaming the
      // Java field without updating this string makes getDeclaredField throw.
      map.put("parent_group", FbJsonField.jsonField(FetchEventDetailsGraphQLModels$EventDetailsModel.class.getDeclaredField("parentGroup")));
      map.put("privacy_scope", FbJsonField.jsonField(FetchEventDetailsGraphQLModels$EventDetailsModel.class.getDeclaredField("privacyScope")));
    } catch (Exception e) {
      // Any reflection failure aborts class initialization, so the class is never left with a
      // partial map.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = fieldMap.get(fieldName);
    if (jsonField != null) {
      return jsonField;
    } else {
      return super.getField(fieldName);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldMap.keySet());
    // The base set may be null; then the result is exactly name, parent_group and privacy_scope.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchEventDetailsGraphQLModels_EventDetailsModelDeserializer() {
    init(FetchEventDetailsGraphQLModels$EventDetailsModel.class);
  }
}
