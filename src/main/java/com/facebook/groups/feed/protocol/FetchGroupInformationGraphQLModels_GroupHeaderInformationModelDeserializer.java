/*
 * Maps the JSON keys of a GroupHeaderInformationModel onto the model's fields; all eight keys also
 * appear in the FetchGroupInformationModel table. Class initialization registers an instance with
 * GlobalAutoGenDeserializerCache and builds jsonFieldMap. getField checks that map first and
 * defers to FbJsonDeserializer, and getJsonFields unions both key sets.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModelDeserializer extends FbJsonDeserializer {
  /**
   * Fixed after class initialization: it wraps a HashMap that no other code holds, and the wrapper
   * rejects writes.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class.getDeclaredField("name")));
      fieldsByKey.put("visibility", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class.getDeclaredField("visibility")));
      fieldsByKey.put("url", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class.getDeclaredField("url")));
      // JSON keys are snake_case while fields are camelCase, so pairs like parent_group to
      // parentGroup must be kept in sync by hand. A missing field name aborts class initialization
      // through the catch below.
      fieldsByKey.put("parent_group", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class.getDeclaredField("parentGroup")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("group_pending_stories", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class.getDeclaredField("groupPendingStories")));
      fieldsByKey.put("group_members", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class.getDeclaredField("groupMembers")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set on every call, so callers may modify it. For example, it holds the eight
   * local keys plus whatever the superclass set contains.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchGroupInformationGraphQLModels_GroupHeaderInformationModelDeserializer() {
    init(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class);
  }
}
