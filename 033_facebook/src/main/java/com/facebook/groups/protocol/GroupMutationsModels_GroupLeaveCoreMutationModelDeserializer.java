/*
 * Supplies JSON field metadata for the leave-group result model and registers a deserializer for
 * it in a global cache during class initialization. Lookups try its one-entry map before the base
 * class.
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

public class GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer
  extends FbJsonDeserializer
{
  public static final Map<String, FbJsonField> fieldsByName;
  
  static
  {
    GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupLeaveCoreMutationModel.class, new GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer());
    Map map;
    try
    {
      map = Maps.newHashMap();
      // Reflection ties the JSON key to the model's group field; renaming that field makes
      // getDeclaredField throw, which propagate rethrows unchecked, failing class initialization.
      map.put("group", FbJsonField.jsonField(GroupMutationsModels$GroupLeaveCoreMutationModel.class.getDeclaredField("group")));
    }
    catch (Exception e)
    {
      throw Throwables.propagate(e);
    }
    fieldsByName = Collections.unmodifiableMap(map);
  }
  
  @Override
  public FbJsonField getField(String name)
  {
    FbJsonField field = fieldsByName.get(name);
    if (field == null) {
      field = super.getField(name);
    }
    return field;
  }
  
  public static Set<String> getJsonFields()
  {
    // Builds a new set on each call: the local keys plus the base class's fields, skipping the
    // latter when they are null.
    Set set = Sets.newHashSet();
    set.addAll(fieldsByName.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }
  
  public GroupMutationsModels_GroupLeaveCoreMutationModelDeserializer()
  {
    init(GroupMutationsModels$GroupLeaveCoreMutationModel.class);
  }
}
