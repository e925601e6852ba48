/*
 * Reads the parent group nested in an event's details, mapping the JSON keys id and name onto
 * same-named model fields. The static initializer registers an instance in the global cache and
 * freezes the key-to-field map; getField prefers that map over the base class, and getJsonFields
 * merges the two key sets.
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

public class FetchEventDetailsGraphQLModels_EventDetailsModel_ParentGroupModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel.class, new FetchEventDetailsGraphQLModels_EventDetailsModel_ParentGroupModelDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("id", FbJsonField.jsonField(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel.class.getDeclaredField("id")));
      // Here JSON keys and Java field names coincide, but the lookup is still by reflection, so a
      // renamed field fails when the class initializes.
      map.put("name", FbJsonField.jsonField(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel.class.getDeclaredField("name")));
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
      // An unlisted key yields whatever the base lookup returns for it.
      return super.getField(fieldName);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      // If the base returns null, the result is just id and name; a key present in both sets
      // appears once, since the result is a set.
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchEventDetailsGraphQLModels_EventDetailsModel_ParentGroupModelDeserializer() {
    init(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel.class);
  }
}
