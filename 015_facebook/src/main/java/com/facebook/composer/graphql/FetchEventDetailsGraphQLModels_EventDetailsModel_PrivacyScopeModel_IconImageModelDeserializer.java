/*
 * Reads the icon image inside a privacy scope, whose only mapped key is name. Loading the class
 * registers an instance in the global deserializer cache and builds a one-entry unmodifiable map
 * to the reflected name field; getField returns that entry for name and leaves every other key to
 * the base class, while getJsonFields unions name with the base key set.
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

public class FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModel_IconImageModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel.class, new FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModel_IconImageModelDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("name", FbJsonField.jsonField(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel.class.getDeclaredField("name")));
    } catch (Exception e) {
      // Rethrown unchecked, so a missing name field stops class loading instead of leaving the map
      // unset.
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
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // When the base set is null the result is the single key name.
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModel_IconImageModelDeserializer() {
    init(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel.class);
  }
}
