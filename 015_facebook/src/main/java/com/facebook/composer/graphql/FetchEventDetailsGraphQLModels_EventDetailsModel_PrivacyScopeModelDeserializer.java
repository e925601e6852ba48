/*
 * Turns the privacy_scope object of event details into a PrivacyScopeModel. When the class loads
 * it registers an instance in the global deserializer cache and builds an unmodifiable map from
 * the keys label and icon_image to their reflected fields; getField answers from that map before
 * asking the base class, and getJsonFields joins both key sets.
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

public class FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel.class, new FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModelDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("label", FbJsonField.jsonField(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel.class.getDeclaredField("label")));
      // icon_image is mapped to the camelCase field iconImage; a deserializer for the nested image
      // model registers itself the same way.
      map.put("icon_image", FbJsonField.jsonField(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel.class.getDeclaredField("iconImage")));
    } catch (Exception e) {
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
    // A null base set leaves exactly label and icon_image in the result.
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModelDeserializer() {
    init(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel.class);
  }
}
