/*
 * Tells the shared JSON deserializer how to read GroupBasicModel. A static table maps each JSON
 * key to a reflected model field, getField checks that table and falls back to the base class for
 * other keys, and getJsonFields returns the union of both key sets. The deserializer registers
 * itself in the global cache when the class loads.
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

public class FetchGroupGraphQLModels_GroupBasicModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(FetchGroupGraphQLModels$GroupBasicModel.class, new FetchGroupGraphQLModels_GroupBasicModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    // Base keys are added only when the base class returns a set.
    Set superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  static {
    try {
      Map putField = Maps.newHashMap();

      // JSON keys are snake_case and fields are camelCase, so full_name fills fullName; renaming a
      // field makes getDeclaredField throw.
      putField.put("id", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupBasicModel.class.getDeclaredField("id")));
      putField.put("full_name", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupBasicModel.class.getDeclaredField("fullName")));
      putField.put("visibility", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupBasicModel.class.getDeclaredField("visibility")));
      putField.put("parent_group", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupBasicModel.class.getDeclaredField("parentGroup")));
      putField.put("group_icon", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupBasicModel.class.getDeclaredField("groupIcon")));

      fieldMap = Collections.unmodifiableMap(putField);
    } catch (Exception exception) {
      // Any lookup failure is rethrown unchecked, so the class fails to initialize instead of
      // running with a partial table.
      throw Throwables.propagate(exception);
    }
  }

  public FetchGroupGraphQLModels_GroupBasicModelDeserializer() {
    init(FetchGroupGraphQLModels$GroupBasicModel.class);
  }
}
