/*
 * Maps six snake_case JSON keys of a group details answer onto GroupDetailsQueryModel's camelCase
 * fields by reflection, and registers an instance in GlobalAutoGenDeserializerCache when the class
 * initializes. getField consults this map before the base deserializer, and getJsonFields merges
 * both key sets.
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

public class FetchGroupGraphQLModels_GroupDetailsQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGroupGraphQLModels$GroupDetailsQueryModel.class, new FetchGroupGraphQLModels_GroupDetailsQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Example: the key parent_group resolves to the parentGroup field, and full_name resolves to
      // fullName. Because the JSON key and the Java field name differ, both must be updated
      // together.
      fieldsByKey.put("parent_group", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupDetailsQueryModel.class.getDeclaredField("parentGroup")));
      fieldsByKey.put("group_icon", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupDetailsQueryModel.class.getDeclaredField("groupIcon")));
      fieldsByKey.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupDetailsQueryModel.class.getDeclaredField("postedItemPrivacyScope")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupDetailsQueryModel.class.getDeclaredField("id")));
      fieldsByKey.put("full_name", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupDetailsQueryModel.class.getDeclaredField("fullName")));
      fieldsByKey.put("visibility", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupDetailsQueryModel.class.getDeclaredField("visibility")));
      // The map is frozen so that callers reading the public jsonFields cannot add or remove keys
      // after initialization.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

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
    // A key that is not in the map, such as an unknown one, falls through to the base class's
    // lookup rather than failing here.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchGroupGraphQLModels_GroupDetailsQueryModelDeserializer() {
    init(FetchGroupGraphQLModels$GroupDetailsQueryModel.class);
  }
}
