/*
 * Maps the JSON keys description, icon_image and label onto PostedItemPrivacyScopeModel's fields
 * by reflection, and registers an instance in GlobalAutoGenDeserializerCache when the class
 * initializes. getField checks this map first and defers to the base deserializer for other keys.
 * getJsonFields returns the union of both key sets.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupGraphQLModels_GroupPrivacyModel_PostedItemPrivacyScopeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel.class, new FetchGroupGraphQLModels_GroupPrivacyModel_PostedItemPrivacyScopeModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("description", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel.class.getDeclaredField("description")));
      // icon_image is the one key whose field name differs, iconImage. The model field is found by
      // its Java name, so renaming it breaks this lookup at class initialization.
      fieldsByKey.put("icon_image", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel.class.getDeclaredField("iconImage")));
      fieldsByKey.put("label", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel.class.getDeclaredField("label")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * A fresh HashSet is built on each call, so callers may change it without touching fieldMap.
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
    // Example: getField("label") returns the mapped field directly, while getField("name") misses
    // the map and goes to the base class.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchGroupGraphQLModels_GroupPrivacyModel_PostedItemPrivacyScopeModelDeserializer() {
    init(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel.class);
  }
}
